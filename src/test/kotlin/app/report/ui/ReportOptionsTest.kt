/*
 * Renders ReportOptionsScreen with a store that records each callback, then drives the y axis menu
 * and the row buttons through semantics. Menu entries are matched only inside a popup so they are
 * not confused with series titles shown in the rows. The first two tests check which axes are
 * enabled with two series and with one. The third clicks the first six buttons in tree order and
 * expects exactly one call from each.
 */
package app.report.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import app.report.indicator.YAxis
import app.report.model.ReportFilter
import app.report.model.ReportOptions
import app.report.model.ReportSeries
import app.report.model.VisualType
import app.report.model.XAxis
import app.ui.ProfileState
import app.ui.ProfileStore
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class ReportOptionsTest {
    /**
     * Each callback appends a string or the passed object to calls in order, so assertions compare
     * the whole list.
     */
    private class RecordingStore(state: ProfileState) : ProfileStore {
        val calls = mutableListOf<Any>()
        override val state = MutableStateFlow(state)
        override fun onEntityChanged(options: ReportOptions) { calls += options }
        override fun onAddSeries() { calls += "addSeries" }
        override fun onAddFilter(seriesIndex: Int) { calls += "addFilter $seriesIndex" }
        override fun onSeriesChanged(series: ReportSeries) { calls += series }
        override fun onRemoveSeries(seriesIndex: Int) { calls += "removeSeries $seriesIndex" }
        override fun onRemoveFilter(seriesIndex: Int, filterIndex: Int) { calls += "removeFilter" }
        override fun onClickManageIndicator() { calls += "manage" }
        override fun onEditFilter(filter: ReportFilter) { calls += filter }
    }

    private val users = YAxis("Users", "count")
    private val sessions = YAxis("Sessions", "count")
    private val completion = YAxis("Completion", "percent")
    private val axes = listOf(users, sessions, completion)
    private fun series(title: String, yAxis: YAxis) = ReportSeries(yAxis, XAxis.DAY, VisualType.BAR_CHART, title)
    /**
     * Requiring a popup ancestor keeps menu items apart from the same text shown elsewhere on the
     * screen.
     */
    private fun ComposeUiTest.menuItem(text: String): SemanticsNodeInteraction =
        onNode(hasText(text) and hasAnyAncestor(isPopup()))

    @Test
    fun choosingAYAxisSendsTheSeriesWithThatAxis() = runComposeUiTest {
        val first = series("First", users)
        val store = RecordingStore(ProfileState(ReportOptions(listOf(first, series("Second", completion))), axes))
        setContent { ReportOptionsScreen(store) }
        onNode(hasText("First")).performClick()
        // The first series plots counts, so with two series a percentage can't be chosen.
        menuItem("Completion").assertIsNotEnabled()
        menuItem("Sessions").performClick()
        // Choosing an axis sends only the series copy, and the store's state is left unchanged.
        assertEquals(listOf(first.copy(yAxis = sessions)), store.calls)
        // The menu is gone after a choice is made.
        menuItem("Sessions").assertDoesNotExist()
    }

    @Test
    fun withOneSeriesEveryAxisCanBeChosen() = runComposeUiTest {
        val store = RecordingStore(ProfileState(ReportOptions(listOf(series("Only", users))), axes))
        setContent { ReportOptionsScreen(store) }
        onNode(hasText("Only")).performClick()
        // With a single series nothing restricts the unit, so the percentage axis is enabled.
        menuItem("Completion").assertIsEnabled().performClick()
        assertEquals(listOf(series("Only", completion)), store.calls)
    }

    @Test
    fun rowButtonsAddFiltersRemoveSeriesAddSeriesAndManage() = runComposeUiTest {
        val store = RecordingStore(ProfileState(ReportOptions(listOf(series("A", users), series("B", users))), axes))
        setContent { ReportOptionsScreen(store) }
        val buttons = onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        // In tree order the buttons are add filter and remove series for each row, followed by add
        // series and manage.
        for (i in 0 until 6) buttons[i].performClick()
        assertEquals(
            listOf("addFilter 0", "removeSeries 0", "addFilter 1", "removeSeries 1", "addSeries", "manage"),
            store.calls,
        )
    }
}
