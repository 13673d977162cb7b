package app.report.state

/** The entries of a report list. */
data class ReportData(val entries: List<Any?> = emptyList())
