/*
 * Stores every argument of one AxisGraph call and repeats that call each time it is invoked with a
 * Composer and an int. The stored values are passed through unchanged, followed by the given
 * composer and a flag value computed from the stored changedFlags.
 */
package app.chart

import V.p_2
import androidx.compose.ui.Modifier
import app.chart.graph.AxisGraph
import app.chart.style.LineStyle
import lambdas.ComposeLambda
import runtime.Composer

/**
 * Every field is fixed at construction, so repeated invocations make the same AxisGraph call apart
 * from the composer.
 */
internal class AxisModelsFunction(
    private val xAxisModel: AxisModel,
    private val yAxisModel: AxisModel,
    private val modifier: Modifier,
    private val xZoom: ZoomState,
    private val xAxisLabels: ComposeLambda,
    private val xAxisTitle: ComposeLambda,
    private val yZoom: ZoomState,
    private val yAxisLabels: ComposeLambda,
    private val yAxisTitle: ComposeLambda,
    private val xMajorGridStyle: LineStyle,
    private val xMinorGridStyle: LineStyle,
    private val yMajorGridStyle: LineStyle,
    private val yMinorGridStyle: LineStyle,
    private val zoomEnabled: Boolean,
    private val content: ComposeLambda,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the stored changedFlags before p_2.D, so a stored 0x6 goes in as 0x7.
        val flags = p_2.D(changedFlags or 1)
        // xZoom and yZoom share a type, so their order here must match the parameter order.
        AxisGraph(
            xAxisModel,
            yAxisModel,
            modifier,
            xZoom,
            xAxisLabels,
            xAxisTitle,
            yZoom,
            yAxisLabels,
            yAxisTitle,
            xMajorGridStyle,
            xMinorGridStyle,
            yMajorGridStyle,
            yMinorGridStyle,
            zoomEnabled,
            content,
            composer, flags
        )
    }
}
