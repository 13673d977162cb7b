package app.ui.blocks

import androidx.compose.ui.geometry.Offset

/** Receives what the pointer blocks detect: presses and drags. */
interface GestureController {
    fun onPress(position: Offset)
    fun onDragStart(position: Offset)
    fun onDrag(delta: Offset)
    fun onDragEnd()
    fun onDragCancel()
}
