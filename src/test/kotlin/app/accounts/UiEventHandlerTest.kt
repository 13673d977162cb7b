/*
 * Checks view models fed by flows of load states, and several UiEventHandler kinds. Each view
 * model turns a Success into UI state or a top bar title, which the tests wait for through
 * awaitState. Handler kinds are checked one by one: 20 sets a title from an organization, and 7
 * tracks presses. Kinds 13 and 14 differ on a closed channel, 19 keeps the first value and then
 * aborts, and 21 stops once its paging source is invalid.
 */
package app.accounts

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.geometry.Offset
import app.indicator.IndicatorViewModel
import app.model.Organization
import app.model.UserProfile
import app.profile.ProfileViewModel
import app.subject.SubjectResponse
import app.subject.SubjectViewModel
import app.text.StringText
import app.details.DetailsViewModel
import dataload.Success
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import kotlin.jvm.internal.Ref
import java.util.concurrent.CancellationException

class UiEventHandlerTest {
    /**
     * Waits up to 5000 ms for the first state that passes ready. If none comes, withTimeout
     * throws, so the test fails instead of hanging.
     */
    private fun <T> awaitState(state: StateFlow<T>, ready: (T) -> Boolean): T =
        runBlocking { withTimeout(5000) { state.first(ready) } }

    @Test
    fun indicatorViewModelShowsReadyIndicator() {
        val ready = Success("attendance")
        val viewModel = IndicatorViewModel(flowOf(ready))
        // The uiState ends up carrying the same Success the flow gave.
        assertEquals(ready, awaitState(viewModel.uiState) { it.indicator != null }.indicator)
    }

    @Test
    fun profileTitleIsTheDisplayName() {
        val viewModel = ProfileViewModel(flowOf(Success(UserProfile("Ada", "Lovelace"))))
        // The title joins first and last name with a space: "Ada" and "Lovelace" give "Ada
        // Lovelace".
        assertEquals(StringText("Ada Lovelace"), awaitState(viewModel.topBarState) { it.title != null }.title)
        assertTrue(awaitState(viewModel.uiState) { it.profile != null }.profile is Success<*>)
    }

    @Test
    fun detailsTitleIsTheOrganizationName() {
        val viewModel = DetailsViewModel()
        // Here the handler is the collector itself, so each emitted organization reaches the view
        // model through kind 20.
        runBlocking { flowOf(Success(Organization("North School"))).collect(UiEventHandler(20, viewModel)) }
        assertEquals(StringText("North School"), awaitState(viewModel.topBarState) { it.title != null }.title)
    }

    @Test
    fun subjectGetsNumberedStepsAndEmptyListsForMissingOnes() {
        val response = SubjectResponse(SubjectResponse.Subject("Maths"), questions = listOf("q1", "q2"))
        val viewModel = SubjectViewModel(flowOf(Success(response)))
        val state = awaitState(viewModel.uiState) { it.questionSteps.isNotEmpty() }
        // Two questions give steps numbered 1 and 2. A subject without tags gives an empty tag
        // list, not null.
        assertEquals(listOf(1, 2), state.questionSteps.map { it.number })
        assertEquals(emptyList<Any?>(), state.subjectTags)
        assertEquals(StringText("Maths"), viewModel.topBarState.value.title)
    }

    @Test
    fun interactionsListHoldsOnlyPressesInProgress() = runBlocking {
        val list = mutableStateListOf<androidx.compose.foundation.interaction.Interaction>()
        val press = PressInteraction.Press(Offset.Zero)
        val other = PressInteraction.Press(Offset(1f, 1f))
        // Two presses are added, then the release of the first removes it, which leaves only
        // other.
        flowOf(press, other, PressInteraction.Release(press)).collect(UiEventHandler(7, list))
        assertEquals(listOf(other), list.toList())
    }

    @Test
    fun forwardingToAClosedChannelFailsForKind13AndDropsForKind14() = runBlocking {
        val channel = Channel<m2.r_2>(1)
        channel.close()
        // Kind 14 returns without error when its channel is closed.
        UiEventHandler(14, m2.m0_2(channel)).emit(m2.r_2())
        try {
            @Suppress("UNCHECKED_CAST")
            UiEventHandler(channel as Channel<Any?>).emit(m2.r_2())
            fail("a closed channel fails kind 13")
        } catch (expected: kotlinx.coroutines.channels.ClosedSendChannelException) {
        }
    }

    @Test
    fun firstValueStopsTheCollection() = runBlocking {
        val ref = Ref.ObjectRef<Any?>()
        try {
            // Kind 19 stores the first value in ref and then ends the collection with the
            // exception caught below, so 2 and 3 are never seen.
            flowOf(1, 2, 3).collect(UiEventHandler(19, ref))
            fail("the collection ends by abort")
        } catch (abort: u6.a_2) {
        }
        assertEquals(1, ref.element)
    }

    @Test
    fun invalidPagingSourceCancelsTheObserver() = runBlocking {
        var refreshed = 0
        val flag = x2.d_2.Flag(false)
        // The tracker runs the refresh lambda while flag.a is false. Once it is true, emit throws
        // CancellationException with the message checked below, so refreshed stays at 1.
        val handler = UiEventHandler(21, x2.d_2(x2.d_2.Tracker(flag) { refreshed++ }))
        handler.emit(Unit)
        flag.a = true
        try {
            handler.emit(Unit)
            fail("an invalid source cancels")
        } catch (expected: CancellationException) {
            assertEquals("PagingSource is invalid", expected.message)
        }
        assertEquals(1, refreshed)
    }
}
