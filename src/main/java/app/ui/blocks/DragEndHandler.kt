package app.ui.blocks

/** A drag ends (kind 0) or is cancelled (kind 1). */
class DragEndHandler(val controller: GestureController, val kind: Int) : () -> Unit {
    override fun invoke() = if (kind == 0) controller.onDragEnd() else controller.onDragCancel()
}
