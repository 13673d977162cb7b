package app.chart

/** Draws an axis line with its ticks; tick values are fractions of the axis length. */
class ChartPainter(val ticks: Ticks, val style: Style, val orientation: ChartOrientation, val offset: Float) {
    class Ticks(val majorTicks: List<Float>, val minorTicks: List<Float>)

    class Style(
        val position: ChartLinePosition,
        val minorTickLength: Float,
        val majorTickLength: Float,
        val strokeWidth: Float,
        val color: Long,
    )
}
