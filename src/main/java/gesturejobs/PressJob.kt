package gesturejobs

import app.ui.blocks.GestureController
import app.ui.blocks.PointerInputBlock
import continuations.ContinuationRef
import functions.Action2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import pointer.PointerHandle
import scopes.ScopeRef

/** Launches the pointer's press (kind 1) and drag (kind 2) handling side by side, both waiting before it returns. */
class PressJob(val pointer: PointerHandle, val controller: GestureController, continuation: ContinuationRef?, kind: Int) : Action2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as ScopeRef
        for (kind in 1..2) {
            val block: Any = PointerInputBlock(pointer, controller, o1 as ContinuationRef, kind)
            scope.launch(start = CoroutineStart.UNDISPATCHED, block = block as suspend CoroutineScope.() -> Unit)
        }
        return Unit
    }
}
