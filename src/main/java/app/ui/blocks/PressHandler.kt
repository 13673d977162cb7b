package app.ui.blocks

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** One gesture of the pointer (suspending on its event scope): hands its press to the controller. */
class PressHandler(val controller: GestureController, continuation: Continuation<Any?>?, kind: Int) : (Any?, Any?) -> Any? {
    private val body: suspend AwaitPointerEventScope.() -> Unit = { controller.onPress(awaitFirstDown().position) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        body.startCoroutineUninterceptedOrReturn(scope as AwaitPointerEventScope, continuation as Continuation<Unit>)
}
