package app.chart

/** The grid and the content of an axis graph, each measured at constraints to a placeable. */
class GraphMeasurables(val grid: Part, val content: Part) {
    fun interface Part {
        fun b(constraints: Long): H0.b0_2
    }
}
