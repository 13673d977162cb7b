package app.report.model

/** From [start] to [end], in epoch milliseconds. */
data class DateRange(val start: Long, val end: Long)
