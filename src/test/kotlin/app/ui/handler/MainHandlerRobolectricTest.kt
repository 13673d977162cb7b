/*
 * Checks that MainHandler.createMainHandler builds a Handler on the given looper whose messages
 * are asynchronous. The test posts one message and drains Robolectric's main looper to see it run.
 */
package app.ui.handler

import android.os.Looper
import android.os.Message
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainHandlerRobolectricTest {
    @Test
    fun createsAsyncHandlerOnMainLooper() {
        val handler = MainHandler.createMainHandler(Looper.getMainLooper())
        assertSame(Looper.getMainLooper(), handler.looper)
        var ran = false
        // The message carries a callback, so dispatching it runs the Runnable.
        val message = Message.obtain(handler) { ran = true }
        handler.sendMessage(message)
        // Messages of an async handler pass sync barriers.
        assertTrue(message.isAsynchronous)
        // Runs what is queued on the main looper, so ran only becomes true after this call.
        ShadowLooper.idleMainLooper()
        assertTrue(ran)
    }
}
