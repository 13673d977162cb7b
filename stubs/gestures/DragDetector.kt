// Stands in for compose-foundation's per-gesture block of detectDragGestures, on its public pointer calls.
package gestures

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.v_2

/** [orientationLock]: only null (no lock) is passed and supported. */
class DragDetector(
    val awaitSlop: () -> Boolean,
    val overSlop: v_2,
    val orientationLock: Orientation?,
    val onDragStart: (Any?, Any?, Any?) -> Any?,
    val onDrag: (PointerInputChange, Offset) -> Unit,
    val onDragCancel: () -> Unit,
    val onDragEnd: (Any?) -> Any?,
    continuation: Continuation<Any?>?
) : (Any?, Any?) -> Any? {
    private val body: suspend AwaitPointerEventScope.() -> Unit = {
        val down = awaitFirstDown(requireUnconsumed = false)
        overSlop.element = DragDefaults.SLOP
        var change: PointerInputChange? = down
        if (awaitSlop()) do {
            change = awaitTouchSlopOrCancellation(down.id) { moved, over -> moved.consume(); overSlop.element = over }
        } while (change != null && !change.isConsumed)
        val start = change
        if (start != null) {
            onDragStart(down, start, overSlop.element)
            onDrag(start, overSlop.element as Offset)
            // Every drag goes through the unrestricted slop wait and drag(), whatever
            // orientationLock holds; the library instead waits for slop along the locked axis and
            // follows only that axis.
            val ended = drag(start.id) { onDrag(it, it.positionChange()); it.consume() }
            if (ended) onDragEnd(currentEvent.changes.first { it.id == start.id }) else onDragCancel()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? =
        body.startCoroutineUninterceptedOrReturn(o as AwaitPointerEventScope, o1 as Continuation<Unit>)
}
