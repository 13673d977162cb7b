package app.chart

/** Whether an axis may be zoomed and panned. */
data class ZoomState(val enabled: Boolean = true)
