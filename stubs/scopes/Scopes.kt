// Stands in for kotlinx.coroutines.coroutineScope called with an explicit continuation.
package scopes

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object Scopes {
    @Suppress("UNCHECKED_CAST")
    fun runScope(block: Any, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { coroutineScope(block as suspend CoroutineScope.() -> Any?) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
