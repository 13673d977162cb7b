/*
 * Starts two PointerInputBlock coroutines in the receiver scope, one for each kind, sharing the
 * pointer, the controller and the continuation passed to invoke.
 */
package gesturejobs

import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.blocks.GestureController
import app.ui.blocks.PointerInputBlock
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** Launches the pointer's press (kind 1) and drag (kind 2) handling side by side, both waiting before it returns. */
class PressJob(val pointer: PointerInputScope, val controller: GestureController, continuation: Continuation<Any?>?, kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        // The receiver must be a CoroutineScope; any other value throws ClassCastException.
        val scope = receiver as CoroutineScope
        // Kind 1 is launched first, then kind 2.
        for (kind in 1..2) {
            val block: Any = PointerInputBlock(pointer, controller, continuation as Continuation<Any?>, kind)
            // UNDISPATCHED runs each block on the current thread until its first suspension, so
            // kind 1 starts before kind 2 is launched.
            scope.launch(start = CoroutineStart.UNDISPATCHED, block = block as suspend CoroutineScope.() -> Unit)
        }
        // Returns without joining; the launched children belong to the receiver scope.
        return Unit
    }
}
