/*
 * Draws the chart grid in four passes, each with its own LineStyle: major and then minor lines for
 * the x ticks, then the same for the y ticks. The x passes receive p0.i.d of scope.d(), and the y
 * passes receive p0.i.b of it.
 */
package app.chart

import app.chart.graph.drawXGridLines
import app.chart.graph.drawYGridLines
import app.chart.style.LineStyle

internal class GridDrawFunction(
    private val xAxisTicks: AxisTickValues,
    private val xMajorGridStyle: LineStyle,
    private val xMinorGridStyle: LineStyle,
    private val yAxisTicks: AxisTickValues,
    private val yMajorGridStyle: LineStyle,
    private val yMinorGridStyle: LineStyle
): (s0.d_2) -> Unit {
    override fun invoke(scope: s0.d_2) {
        drawXGridLines(
            scope,
            xAxisTicks.majorTicks(),
            p0.i.d(scope.d()),
            xMajorGridStyle,
        )
        // Minor x lines come after the major ones, so where both fall on the same spot the minor
        // style is drawn last.
        drawXGridLines(
            scope,
            xAxisTicks.minorTicks(),
            p0.i.d(scope.d()),
            xMinorGridStyle,
        )
        drawYGridLines(
            scope,
            yAxisTicks.majorTicks(),
            p0.i.b(scope.d()),
            yMajorGridStyle,
        )
        drawYGridLines(
            scope,
            yAxisTicks.minorTicks(),
            p0.i.b(scope.d()),
            yMinorGridStyle,
        )
    }
}
