/*
 * Calls chart and report building blocks directly with recording scopes and checks what they
 * place, draw or compose. Layout is checked as a list of (size, x, y) placements in order, and
 * grid drawing as line segments in draw order. The axis restart lambda is checked through the
 * AxisGraph node it composes, and the report list through the kind of each item and the callbacks
 * its clicks reach.
 */
package app.chart

import app.chart.style.LineStyle
import app.report.state.ReportData
import app.report.state.ReportUiState
import androidx.compose.ui.Modifier
import lambdas.ComposeLambda
import org.junit.Assert.assertEquals
import org.junit.Test
import runtime.Composer

class ChartLayoutTest {
    private fun placeable(w: Int, h: Int) = H0.b0_2(w, h)
    /** Measures to the largest size the constraints allow. */
    private val exact = GraphMeasurables.Part { cs -> placeable(((cs shr 16) and 0xffff).toInt(), ((cs shr 48) and 0xffff).toInt()) }

    @Test
    fun placesEachPartByThePlotArea() {
        val xTitle = placeable(60, 10); val xAxis = placeable(200, 4); val yTitle = placeable(12, 30); val yAxis = placeable(4, 100)
        val xLabel = placeable(10, 6); val yLabel = placeable(8, 6)
        // The plot area spans x 40–240 and y 20–120, which gives the 200×100 size the grid and
        // content are measured to.
        val layout = ChartMeasurements(ChartMeasurements.Area(40, 20, 240, 120), xAxisLabelHeight = 6, yAxisLabelWidth = 8)
        val axes = Y2.e_2(AxisState(0f, AxisTicks(listOf(0.5))), AxisState(2f, AxisTicks(listOf(0.25))))
        val scope = H0.a0_2()
        ChartContentLambda(
            GraphMeasurables(exact, exact), layout, xTitle, xAxis, H0.m0_2(1f), axes, arrayListOf(AxisLabel(xLabel)), yTitle,
            arrayListOf(AxisLabel(yLabel)), yAxis,
        ).invoke(scope)
        val at = scope.placed.map { Triple(it.first.k to it.first.l, it.second, it.third) }
        // Worked positions: the x title sits at 40 + (200 − 60) / 2 = 110. The x label's tick 0.5
        // lands at 40 + 0.5 × 200 = 140, less half its width 5, giving 135. The y label's tick
        // 0.25 lands 25 above 120, at 95, less half its height 3, giving 92. The y title sits at
        // 20 + (100 − 30) / 2 = 55.
        assertEquals(listOf(
            Triple(200 to 100, 40, 20),   // grid over the plot area
            Triple(60 to 10, 110, 130),   // x title centred under it
            Triple(10 to 6, 135, 124),    // x label at its tick, hung below the axis
            Triple(12 to 30, 18, 55),     // y title left of the labels, centred
            Triple(8 to 6, 30, 92),       // y label at its tick from the bottom
            Triple(200 to 100, 40, 20),   // content over the plot area
            Triple(4 to 100, 38, 20),     // y axis at its offset
            Triple(200 to 4, 40, 120),    // x axis along the bottom
        ), at)
    }

    @Test
    fun drawsMajorThenMinorGridLines() {
        val major = LineStyle(1L, 2f); val minor = LineStyle(2L, 1f)
        // Packs 100f into the upper 32 bits and 50f into the lower 32 bits as float bit patterns.
        val scope = s0.d_2((100f.toRawBits().toLong() shl 32) or 50f.toRawBits().toLong())
        GridDrawFunction(AxisTickValues(listOf(0.5f), listOf(0.25f)), major, minor, AxisTickValues(listOf(0.5f), listOf(0.1f)), major, minor)
            .invoke(scope)
        // Vertical lines come first, over the width 100: major at 0.5 × 100 = 50 and minor at 0.25
        // × 100 = 25, each spanning the height 50. Horizontal lines are measured from the bottom:
        // major 0.5 gives 50 − 25 = 25 and minor 0.1 gives 50 − 5 = 45.
        assertEquals(listOf(
            listOf(50f, 0f, 50f, 50f, major), listOf(25f, 0f, 25f, 50f, minor),
            listOf(0f, 25f, 100f, 25f, major), listOf(0f, 45f, 100f, 45f, minor),
        ), scope.drawn.map { it.second })
    }

    @Test
    fun restartDrawsTheAxisGraphAgainWithItsArguments() {
        val x = AxisModel(0f, 1f); val y = AxisModel(0f, 2f); val style = LineStyle(0L)
        val title = ComposeLambda(0, { c: Any?, _: Any? -> (c as Composer).show("Text", "Year") }, false)
        // title fills five slots, which matches the five texts expected in the graph. The second
        // ZoomState is built with false, and the node's yZoom reads back as disabled.
        val restart = AxisModelsFunction(x, y, Modifier, ZoomState(), title, title, ZoomState(false), title, title, style, style, style, style, true, title, 0)
        val graph = Composer.compose { c -> restart(c, 0) }.nodes("AxisGraph").single()
        assertEquals(listOf(x, y, false), listOf(graph.attrs["x"], graph.attrs["y"], (graph.attrs["yZoom"] as ZoomState).enabled))
        assertEquals(5, graph.texts().size)
    }

    @Test
    fun reportListHasHeadersThenDividerEntryAndActionPerEntryThenFooter() {
        val state = ReportUiState("Attendance", ReportData(listOf("a", "b")))
        val picked = ArrayList<Any?>()
        val list = B.j()
        ReportListContent(state, {}, emptyList<Any>(), { it: Any? -> picked.add(it) }, {}, {}, {}, { _: Any?, _: Any? -> }, { it: Any? -> picked.add("action $it") }, {})
            .invoke(list)
        val ui = Composer.compose { c -> list.show(c) }
        // Three headers, then a divider, an entry and an action for each of the two entries, then
        // one footer: 3 + 2 × 3 + 1 = 10 items.
        assertEquals(
            listOf("Header", "Header", "Header", "Divider", "Entry", "Action", "Divider", "Entry", "Action", "Footer"),
            ui.nodes("Item").map { it.shown()[1].kind },
        )
        ui.click("b")
        ui.nodes("Action")[0].onClick!!()
        // Clicking "b" reaches the entry callback. The first action reports entry "a" through the
        // action callback, which the test marks with its prefix.
        assertEquals(listOf<Any?>("b", "action a"), picked)
    }
}
