package app.ui

import app.report.indicator.YAxis
import app.report.model.ReportOptions

/** The report options being edited and the y axes to choose from. */
data class ProfileState(val reportOptions: ReportOptions = ReportOptions(), val yAxisOptions: List<YAxis> = emptyList())
