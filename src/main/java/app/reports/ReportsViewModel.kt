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

/** Also the report options' store; their filters have no place in the report model, so filter edits change nothing. */
class ReportsViewModel(reports: Flow<Resource<*>>) : ViewModel(), ProfileStore {
    data class UiState(val reportList: Resource<*>? = null)

    val uiState = MutableStateFlow(UiState())

    override val state = MutableStateFlow(ProfileState())
    val navCommands = MutableSharedFlow<NavCommand>(replay = 1)

    private fun edit(change: (List<ReportSeries>) -> List<ReportSeries>) =
        state.update { it.copy(reportOptions = ReportOptions(change(it.reportOptions.series))) }
    override fun onEntityChanged(options: ReportOptions) = state.update { it.copy(reportOptions = options) }
    override fun onAddSeries() = edit { s -> s + listOfNotNull(state.value.yAxisOptions.firstOrNull()?.let { ReportSeries(it, XAxis.DAY, VisualType.BAR_CHART, "") }) }
    override fun onSeriesChanged(series: ReportSeries) = edit { s -> s.map { if (it.title == series.title) series else it } }
    override fun onRemoveSeries(seriesIndex: Int) = edit { s -> s.filterIndexed { i, _ -> i != seriesIndex } }
    override fun onAddFilter(seriesIndex: Int) {}
    override fun onRemoveFilter(seriesIndex: Int, filterIndex: Int) {}
    override fun onEditFilter(filter: ReportFilter) {}
    override fun onClickManageIndicator() { navCommands.tryEmit(NavigateCommand(IndicatorList)) }

    init {
        viewModelScope.launch { reports.collect(UiEventHandler(11, this@ReportsViewModel)) }
    }
}
