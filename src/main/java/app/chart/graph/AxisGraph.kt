/*
 * Lays out an axis graph by giving the composer one AxisGraph node. The node's attributes carry
 * both axis models, both zoom states, the zoom flag and the four grid styles. The five slots are
 * then composed inside that node.
 */
package app.chart.graph

import androidx.compose.ui.Modifier
import app.chart.AxisModel
import app.chart.ZoomState
import app.chart.style.LineStyle
import lambdas.ComposeLambda
import runtime.Composer

/** An axis graph: shows its titles, labels and content over a grid drawn in the grid styles. */
fun AxisGraph(
    xAxisModel: AxisModel, yAxisModel: AxisModel, modifier: Modifier, xZoom: ZoomState, xAxisLabels: ComposeLambda,
    xAxisTitle: ComposeLambda, yZoom: ZoomState, yAxisLabels: ComposeLambda, yAxisTitle: ComposeLambda, xMajorGridStyle: LineStyle,
    xMinorGridStyle: LineStyle, yMajorGridStyle: LineStyle, yMinorGridStyle: LineStyle, zoomEnabled: Boolean,
    content: ComposeLambda, composer: Composer, changed: Int,
) {
    // The grid list's order is x major, x minor, y major, y minor; readers of the attribute depend
    // on it.
    composer.show("AxisGraph", attrs = mapOf(
        "x" to xAxisModel, "y" to yAxisModel, "xZoom" to xZoom, "yZoom" to yZoom, "zoomEnabled" to zoomEnabled,
        "grid" to listOf(xMajorGridStyle, xMinorGridStyle, yMajorGridStyle, yMinorGridStyle),
    )) {
        // The slots are composed in a fixed order: x title, x labels, y title, y labels, then the
        // content last.
        composer.content(xAxisTitle); composer.content(xAxisLabels); composer.content(yAxisTitle)
        composer.content(yAxisLabels); composer.content(content)
    }
}
