// Stands in for compose-foundation's awaitEachGesture called with an explicit continuation.
package gestures

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object PointerGestures {
    @Suppress("UNCHECKED_CAST")
    fun awaitEach(pointer: PointerInputScope, block: Any, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { pointer.awaitEachGesture(block as suspend AwaitPointerEventScope.() -> Unit) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
