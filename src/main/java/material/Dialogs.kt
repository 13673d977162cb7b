package material

import android.view.View
import dialogs.DialogProps
import runtime.Composer

/** A dialog over a view. */
object Dialogs {
    /** Records the dialog; dismissing calls [onDismiss]. */
    @JvmStatic fun show(view: View, props: DialogProps, onDismiss: () -> Any?, c: Composer, changed: Int) =
        c.show("Dialog", attrs = mapOf("view" to view, "props" to props, "onDismiss" to onDismiss))
}
