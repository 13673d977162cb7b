/*
 * Checks both ways DensityMeasurer can finish a request. The test calls its suspend-style invoke
 * by hand, passing a raw Continuation. When the RequestHandler returns without suspending, the
 * result comes back straight from the call. When the handler suspends, the call returns
 * COROUTINE_SUSPENDED and the result reaches the continuation later.
 */
package app.ui.actions

import handlers.RequestHandler
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import requests.Request
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@RunWith(RobolectricTestRunner::class)
class RequestStartRobolectricTest {
    private val request = object : Request {}

    @Test
    fun handlesOnReceiverDirectlyOrResumesLater() {
        var delivered: Result<Any?>? = null
        // The continuation stores whatever Result it is resumed with, so delivered stays null
        // until a suspended call finishes.
        val continuation = Continuation<Any?>(EmptyCoroutineContext) { delivered = it }
        // The identity check makes the handler answer "other" if a different request object is
        // passed, which would fail the assertion.
        val direct = RequestHandler { if (it === request) "done" else "other" }
        assertEquals("done", DensityMeasurer(direct)(request, 0, continuation))

        val gate = CompletableDeferred<String>()
        // The gate is not completed yet, so await suspends and the handler cannot return a value
        // directly.
        val suspending = RequestHandler { gate.await() }
        assertSame(COROUTINE_SUSPENDED, DensityMeasurer(suspending)(request, 0, continuation))
        assertEquals(null, delivered)
        // The continuation's context has no dispatcher, so completing the gate resumes the handler
        // and the continuation before complete returns. The next line depends on that.
        gate.complete("late")
        assertEquals("late", delivered!!.getOrThrow())
    }
}
