// Stands in for kotlinx.coroutines.coroutineScope called with an explicit continuation.
package scopes

import continuations.ContinuationRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object Scopes {
    @Suppress("UNCHECKED_CAST")
    fun runScope(block: Any, continuation: ContinuationRef): Any? {
        val body: suspend () -> Any? = { coroutineScope(block as suspend CoroutineScope.() -> Any?) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
