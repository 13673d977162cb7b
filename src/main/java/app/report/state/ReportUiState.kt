package app.report.state

/** A report list's state: its title and the entries it holds. */
data class ReportUiState(val title: String = "", val data: ReportData = ReportData())
