// Stand-in for Compose's AndroidComposeViewStartDragAndDropN: starts a platform drag from a view.
package app.ui.actions

import android.content.ClipData
import android.view.View

object DragStarter {
    fun startDrag(view: View, data: ClipData?, builder: View.DragShadowBuilder): Boolean =
        view.startDragAndDrop(data, builder, null, 0)
}
