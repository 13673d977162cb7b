/*
 * Calls two internal Compose library blocks through SuspendBlock inside a live composition, which
 * is why internal-member access is suppressed. The first test checks that a
 * SeekableTransitionState resting at "closed" ends with "open" as its current state. The second
 * enqueues a pending bring-into-view request, then checks that running the block resumes that
 * request and leaves the node with no animation running and no focused child tracked. Both tests
 * report completion through plain vars and waitUntil, because the work runs in LaunchedEffect
 * coroutines.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paging

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.gestures.OnScrollChangedDispatcher
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.v2.runComposeUiTest
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

@OptIn(ExperimentalTestApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)
class ComposeLibraryKindsTest {
    @Test
    fun aSeekableStateAwayFromItsTargetAnimatesThere() = runComposeUiTest {
        // The state starts at "closed" so that it is away from the "open" target handed to the
        // block.
        val state = SeekableTransitionState<Any?>("closed")
        var done = false
        setContent {
            val transition = rememberTransition(state)
            // Gives the transition a child animation to run, with a value of 1 when open and 0
            // otherwise.
            transition.animateFloat(label = "alpha") { if (it == "open") 1f else 0f }
            LaunchedEffect(Unit) {
                // The block is invoked with the effect's coroutine scope, and done is set only
                // once it returns.
                SuspendBlock(15, null, state, "open", transition)(this)
                done = true
            }
        }
        waitUntil { done }
        assertEquals("open", state.currentState)
    }

    @Test
    fun bringIntoViewResumesPendingRequestsAndClearsTheFlags() = runComposeUiTest {
        // The scrollable state consumes every delta in full and the fling consumes nothing, so the
        // scrolling logic adds no behaviour of its own.
        val logic = ScrollingLogic(
            ScrollableState { it },
            null,
            object : FlingBehavior { override suspend fun ScrollScope.performFling(initialVelocity: Float) = 0f },
            Orientation.Vertical,
            false,
            NestedScrollDispatcher(),
            object : OnScrollChangedDispatcher { override fun dispatchScrollDeltaInfo(delta: Offset) {} },
        ) { true }
        var resumed = false
        var node: ContentInViewNode? = null
        setContent {
            val spec = LocalBringIntoViewSpec.current
            LaunchedEffect(Unit) {
                val contentNode = ContentInViewNode(Orientation.Vertical, logic, false, spec) { null }
                launch {
                    // The request holds this coroutine's continuation, so resumed becomes true
                    // only when something resumes the request.
                    suspendCancellableCoroutine { contentNode.bringIntoViewRequests.enqueue(ContentInViewNode.Request({ null }, it)) }
                    resumed = true
                }
                // join waits for the block to finish before node is published, so the assertions
                // see the node's state after the block ran.
                launch { SuspendBlock(26, null, contentNode, UpdatableAnimationState(spring()), spec)(this) }.join()
                node = contentNode
            }
        }
        // Both conditions are needed because finishing the block and resuming the request happen
        // in separate coroutines.
        waitUntil { node != null && resumed }
        assertFalse(node!!.isAnimationRunning)
        assertFalse(node!!.trackingFocusedChild)
    }
}
