/*
 * Checks that SessionAction's kind picks between navigating and launching work. Kind 0 sends a
 * contacts route for the holder's id and must not run the view model's task; another kind runs the
 * task with the id, off the calling thread, so the test waits for it.
 */
package app.session.actions

import F9.Holder
import Xa.SessionViewModel
import app.navigation.NavigateCommand
import ga.ContactsScreen
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SessionActionTest {
    @Test
    fun kindZeroOpensContactsAndOtherKindsLaunchTheTask() = runBlocking {
        val ran = CompletableDeferred<String>()
        val viewModel = SessionViewModel { uid -> ran.complete(uid); app.account.RedeemPending }
        SessionAction(viewModel, Holder("u1"), 0).invoke()
        assertEquals(ContactsScreen("u1"), (viewModel.navigation.value as NavigateCommand).route)
        // takeIf gives null while the deferred is incomplete, proving the task did not run for
        // kind 0.
        assertNull(ran.takeIf { it.isCompleted })
        SessionAction(viewModel, Holder("u2"), 1).invoke()
        // The task is launched asynchronously, so the test waits up to five seconds for the id.
        assertEquals("u2", withTimeout(5000) { ran.await() })
    }
}
