/*
 * Holds the reports screen's state and the report options being edited. Every edit rebuilds
 * ReportOptions from the current series list inside state.update, so each change replaces the
 * whole options value at once. Series are removed and given filters by index, and replaced by
 * title. Filters are removed by index and replaced by uid, and onAddFilter keeps uids unique
 * across all series. The incoming reports flow is collected by a UiEventHandler for as long as
 * viewModelScope lives.
 */
package app.reports

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accounts.UiEventHandler
import app.resource.Resource
import app.navigation.NavCommand
import app.navigation.NavigateCommand
import app.report.model.ReportFilter
import app.report.model.ReportOptions
import app.report.model.ReportSeries
import app.report.model.VisualType
import app.report.model.XAxis
import app.ui.ProfileState
import app.ui.ProfileStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update
import world.respect.shared.navigation.IndicatorList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Also the report options' store; each series keeps its filters. */
class ReportsViewModel(reports: Flow<Resource<*>>) : ViewModel(), ProfileStore {
    data class UiState(val reportList: Resource<*>? = null)

    val uiState = MutableStateFlow(UiState())

    /**
     * The options being edited, which the screen reads as ProfileStore's state.
     */
    override val state = MutableStateFlow(ProfileState())
    /**
     * replay = 1 keeps the last command for a collector that subscribes later.
     */
    val navCommands = MutableSharedFlow<NavCommand>(replay = 1)

    /**
     * state.update may retry change on a concurrent write, so change must only compute a new list.
     */
    private fun edit(change: (List<ReportSeries>) -> List<ReportSeries>) =
        state.update { it.copy(reportOptions = ReportOptions(change(it.reportOptions.series))) }
    override fun onEntityChanged(options: ReportOptions) = state.update { it.copy(reportOptions = options) }
    /**
     * Adds a BAR_CHART series with DAY steps and an empty title on the first y axis option; with
     * no options, listOfNotNull adds nothing.
     */
    override fun onAddSeries() = edit { s -> s + listOfNotNull(state.value.yAxisOptions.firstOrNull()?.let { ReportSeries(it, XAxis.DAY, VisualType.BAR_CHART, "") }) }
    /**
     * Every series whose title equals the given one is replaced, so two series with the same empty
     * title are both replaced.
     */
    override fun onSeriesChanged(series: ReportSeries) = edit { s -> s.map { if (it.title == series.title) series else it } }
    /**
     * An index out of range matches nothing and leaves the list as it was.
     */
    override fun onRemoveSeries(seriesIndex: Int) = edit { s -> s.filterIndexed { i, _ -> i != seriesIndex } }
    /** Changes the filters of the series at [seriesIndex], or of every series when it is null. */
    private fun editFilters(seriesIndex: Int?, change: (List<ReportFilter>) -> List<ReportFilter>) =
        edit { s -> s.mapIndexed { i, it -> if (seriesIndex == null || i == seriesIndex) it.copy(filters = change(it.filters)) else it } }
    override fun onAddFilter(seriesIndex: Int) {
        // One more than the largest uid in any series: uids 1 and 4 give 5, and no filters at all
        // give 1.
        val uid = 1 + (state.value.reportOptions.series.flatMap { it.filters }.maxOfOrNull { it.uid } ?: 0)
        editFilters(seriesIndex) { it + ReportFilter(uid) }
    }
    override fun onRemoveFilter(seriesIndex: Int, filterIndex: Int) = editFilters(seriesIndex) { f -> f.filterIndexed { i, _ -> i != filterIndex } }
    /**
     * Passing null searches every series, because the uid alone picks out the filter.
     */
    override fun onEditFilter(filter: ReportFilter) = editFilters(null) { f -> f.map { if (it.uid == filter.uid) filter else it } }
    override fun onClickManageIndicator() { navCommands.tryEmit(NavigateCommand(IndicatorList)) }

    init {
        // The collection stops when viewModelScope is cancelled; the handler receives this model
        // as its target.
        viewModelScope.launch { reports.collect(UiEventHandler(11, this@ReportsViewModel)) }
    }
}
