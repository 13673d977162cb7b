/*
 * Computes coordinates for each piece of a chart from one plot-area rectangle in layout: the grid
 * and the content, two axis titles, the tick labels and the two axes. Each piece goes to scope.g
 * or AxisLabel.place with coordinates built from plotArea() fields, the label sizes in layout and
 * each axis's offset after density.T. The x side builds downward from plotArea().d and the y side
 * leftward from plotArea().a, and each tick label is matched to the tick position at its own
 * index.
 */
package app.chart

import H0.a0_2
import H0.b0_2
import H0.m0_2
import Y2.e_2

internal class ChartContentLambda(
    private val measurables: GraphMeasurables,
    private val layout: ChartMeasurements,
    private val xAxisTitle: b0_2,
    private val xAxis: b0_2,
    private val density: m0_2,
    private val axes: e_2<AxisState, AxisState>,
    private val xLabels: ArrayList<AxisLabel>,
    private val yAxisTitle: b0_2,
    private val yLabels: ArrayList<AxisLabel>,
    private val yAxis: b0_2
) : (a0_2) -> Unit {
    override fun invoke(scope: a0_2) {
        val yAxisState = axes.m
        val xAxisState = axes.l

        // the grid size is packed as width in the high 32 bits and height in the low 32 bits
        val gridWidth = (layout.gridSize() shr 32).toInt()
        val gridHeight = (layout.gridSize() and 0xffffffffL).toInt()
        // A packed value of 0x0000012C000000C8 gives width 300 and height 200. A low half with bit
        // 31 set turns negative after toInt() and reaches this check, which reports through
        // g1.i.a.
        if (!(gridWidth >= 0 && gridHeight >= 0)) {
            g1.i.a("width and height must be >= 0")
        }
        scope.g(
            measurables.grid.b(g1.b_2.h(gridWidth, gridWidth, gridHeight, gridHeight)),
            layout.plotArea().a,
            layout.plotArea().b,
            0.0f
        )
        // The x term centres the title on the plot area: with a = 40, d() = 300 and k = 60 it is
        // 40 + 150 - 30 = 160, using integer division. The y term adds xAxis.l and
        // xAxisLabelHeight to the x axis's y, stacking the title after the axis and its labels.
        scope.g(
            xAxisTitle,
            layout.plotArea().a + layout.plotArea().d() / 2 - xAxisTitle.k / 2,
            layout.plotArea().d + xAxis.l - density.T(xAxisState.axisOffset) + layout.xAxisLabelHeight,
            0.0f
        )

        // draw labels
        xLabels.forEachIndexed { index, label ->
            label.place(
                scope,
                (layout.plotArea().a + (xAxisState.ticks.positions[index].toFloat() * layout.plotArea().d()))
                    .toInt(),
                layout.plotArea().d + xAxis.l - density.T(xAxisState.axisOffset),
                XLabelAnchor
            )
        }
        scope.g(
            yAxisTitle,
            layout.plotArea().a - density.T(yAxisState.axisOffset) - layout.yAxisLabelWidth - yAxisTitle.k,
            layout.plotArea().b + layout.plotArea().b() / 2 - yAxisTitle.l / 2,
            0.0f
        )
        // The y term subtracts from plotArea().d, so larger tick positions land at smaller y: with
        // d = 260, b() = 200 and a position of 0.25, y = 260 - 50 = 210.
        yLabels.forEachIndexed { index, label ->
            label.place(
                scope,
                layout.plotArea().a - density.T(yAxisState.axisOffset),
                (layout.plotArea().d - (yAxisState.ticks.positions[index].toFloat() * layout.plotArea().b()))
                    .toInt(),
                YLabelAnchor
            )
        }

        val content = measurables.content
        val width = layout.plotArea().d()
        val height = layout.plotArea().b()
        // This is the same negative-size guard as for the grid, now applied to the plot-area size
        // that content.b receives.
        if (!(width >= 0 && height >= 0)) {
            g1.i.a("width and height must be >= 0")
        }
        scope.g(
            content.b(g1.b_2.h(width, width, height, height)),
            layout.plotArea().a,
            layout.plotArea().b,
            0.0f
        )
        scope.g(
            yAxis,
            layout.plotArea().a - density.T(yAxisState.axisOffset),
            layout.plotArea().b,
            0.0f
        )
        // The x axis gets the same y as the x tick labels, plotArea().d shifted back by the
        // offset, while the y axis above shares its x with the y labels.
        scope.g(
            xAxis,
            layout.plotArea().a,
            layout.plotArea().d - density.T(xAxisState.axisOffset),
            0.0f
        )
    }
}
