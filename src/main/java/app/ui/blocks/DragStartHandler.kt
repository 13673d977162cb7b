package app.ui.blocks

import androidx.compose.ui.geometry.Offset

/** A drag starts at the given position. */
class DragStartHandler(val controller: GestureController, kind: Int) : (Offset) -> Unit {
    override fun invoke(position: Offset) = controller.onDragStart(position)
}
