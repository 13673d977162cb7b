package app.chart.style

/** How a line is drawn: colour (packed) and width. */
data class LineStyle(val color: Long, val width: Float = 1f)
