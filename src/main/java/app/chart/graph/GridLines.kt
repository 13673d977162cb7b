package app.chart.graph

import app.chart.style.LineStyle

/** Vertical grid lines at each tick across the width, [height] long. */
fun drawXGridLines(scope: s0.d_2, ticks: List<Float>, height: Float, style: LineStyle) {
    val width = p0.i.b(scope.d())
    for (tick in ticks) scope.draw("line", tick * width, 0f, tick * width, height, style)
}

/** Horizontal grid lines at each tick up the height (0 at the bottom), [width] long. */
fun drawYGridLines(scope: s0.d_2, ticks: List<Float>, width: Float, style: LineStyle) {
    val height = p0.i.d(scope.d())
    for (tick in ticks) scope.draw("line", 0f, height - tick * height, width, height - tick * height, style)
}
