/*
 * Checks that ReportConfigUpdater, given a kind and a series, copies the series with one field
 * replaced by the value it is invoked with, then sends the copy. In these tests kind 1 replaces
 * the x axis, kind 2 the visual type and kind 3 the title.
 */
package app.report.ui

import app.report.indicator.YAxis
import app.report.model.ReportSeries
import app.report.model.VisualType
import app.report.model.XAxis
import org.junit.Assert.assertEquals
import org.junit.Test

class ReportConfigUpdaterTest {
    private val series = ReportSeries(YAxis("Users", "count"), XAxis.DAY, VisualType.BAR_CHART, "Users")

    @Test
    fun kindPicksTheReplacedField() {
        val sent = mutableListOf<ReportSeries>()
        ReportConfigUpdater(1, series) { sent += it }(XAxis.MONTH)
        ReportConfigUpdater(2, series) { sent += it }(VisualType.LINE_CHART)
        ReportConfigUpdater(3, series) { sent += it }("Monthly users")
        assertEquals(
            listOf(series.copy(xAxis = XAxis.MONTH), series.copy(visualType = VisualType.LINE_CHART), series.copy(title = "Monthly users")),
            sent,
        )
    }

    @Test(expected = ClassCastException::class)
    fun aValueOfAnotherTypeThrows() {
        // Kind 0 invoked with a String throws ClassCastException, so a value is never converted to
        // the expected type.
        ReportConfigUpdater(0, series) {}("Users")
    }
}
