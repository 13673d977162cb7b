/*
 * One series: y indicator, x time step, chart kind, title, filters.
 */
package app.report.model

import app.report.indicator.YAxis

data class ReportSeries(val yAxis: YAxis, val xAxis: XAxis, val visualType: VisualType, val title: String, val filters: List<ReportFilter> = emptyList())
