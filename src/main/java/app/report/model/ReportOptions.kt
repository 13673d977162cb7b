/*
 * Holds a report's series list, which is empty until series are added.
 */
package app.report.model

data class ReportOptions(val series: List<ReportSeries> = emptyList())
