package app.chart.graph

import androidx.compose.ui.Modifier
import app.chart.AxisModel
import app.chart.ZoomState
import app.chart.style.LineStyle
import runtime.Composer

/** An axis graph: shows its titles, labels and content over a grid drawn in the grid styles. */
fun AxisGraph(
    xAxisModel: AxisModel, yAxisModel: AxisModel, modifier: Modifier, xZoom: ZoomState, xAxisLabels: f0.f_2,
    xAxisTitle: f0.f_2, yZoom: ZoomState, yAxisLabels: f0.f_2, yAxisTitle: f0.f_2, xMajorGridStyle: LineStyle,
    xMinorGridStyle: LineStyle, yMajorGridStyle: LineStyle, yMinorGridStyle: LineStyle, zoomEnabled: Boolean,
    content: f0.f_2, composer: Composer, changed: Int,
) {
    composer.show("AxisGraph", attrs = mapOf(
        "x" to xAxisModel, "y" to yAxisModel, "xZoom" to xZoom, "yZoom" to yZoom, "zoomEnabled" to zoomEnabled,
        "grid" to listOf(xMajorGridStyle, xMinorGridStyle, yMajorGridStyle, yMinorGridStyle),
    )) {
        composer.content(xAxisTitle); composer.content(xAxisLabels); composer.content(yAxisTitle)
        composer.content(yAxisLabels); composer.content(content)
    }
}
