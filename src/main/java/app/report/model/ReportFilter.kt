package app.report.model

/** One condition on a series' data, [field] matching [value]; [uid] tells a series' filters apart when one is edited. */
data class ReportFilter(val uid: Long = 0, val field: String = "", val value: String = "")
