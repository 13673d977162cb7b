/*
 * Declares the report options screen's state flow and the callbacks its edits go to.
 * ReportsViewModel implements it, addressing series by index or title, and filters by index or
 * uid.
 */
package app.ui

import app.report.model.ReportFilter
import app.report.model.ReportOptions
import app.report.model.ReportSeries
import kotlinx.coroutines.flow.Flow

/** The report options screen's state and where its edits go. */
interface ProfileStore {
    val state: Flow<ProfileState>
    fun onEntityChanged(options: ReportOptions)
    fun onAddSeries()
    fun onAddFilter(seriesIndex: Int)
    fun onSeriesChanged(series: ReportSeries)
    fun onRemoveSeries(seriesIndex: Int)
    fun onRemoveFilter(seriesIndex: Int, filterIndex: Int)
    fun onClickManageIndicator()
    fun onEditFilter(filter: ReportFilter)
}
