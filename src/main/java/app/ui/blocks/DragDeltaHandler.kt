package app.ui.blocks

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/** A drag moves by the given delta. */
class DragDeltaHandler(kind: Int, val controller: GestureController) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, delta: Offset) = controller.onDrag(delta)
}
