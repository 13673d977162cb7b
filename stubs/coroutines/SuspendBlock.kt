// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda: a suspend lambda's frame, resumed through invokeSuspend.
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class SuspendBlock(arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext get() = completion!!.context

    abstract fun create(continuation: Continuation<Any?>, value: Any?): Continuation<Any?>

    /** [result] is the resumed value, or a failed [Result] when resumed with an exception. */
    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { invokeSuspend(result.exceptionOrNull()?.let { Result.failure<Any?>(it) } ?: result.getOrNull()) }
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion!!.resumeWith(outcome)
    }
}
