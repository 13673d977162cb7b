/*
 * Replaces one field of a series copy with the given value and passes the copy to onUpdate; kind
 * chooses the field: 0 y-axis, 1 x-axis, 2 visual type, any other the title, each cast unchecked.
 */
package app.report.ui

import app.report.indicator.YAxis
import app.report.model.ReportSeries
import app.report.model.VisualType
import app.report.model.XAxis

class ReportConfigUpdater(
    private val kind: Int,
    private val config: ReportSeries,
    private val onUpdate: (ReportSeries) -> Unit
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> onUpdate(config.copy(yAxis = value as YAxis))
            1 -> onUpdate(config.copy(xAxis = value as XAxis))
            2 -> onUpdate(config.copy(visualType = value as VisualType))
            else -> onUpdate(config.copy(title = value as String))
        }
    }
}
