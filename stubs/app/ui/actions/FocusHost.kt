// Stand-in for Compose's AndroidComposeView: the view that owns focus, text input and the drag start.
package app.ui.actions

import android.content.Context
import android.graphics.Rect
import android.view.View

open class FocusHost(context: Context, val focusOwner: Any) : View(context) {
    var embeddedViewFocusRect: Rect? = null
    var textInputService: Any? = null
    var uncaughtExceptionHandler: Any? = null
}
