package app.chart

/** Where a label sits relative to the point it labels. */
interface LabelAnchor {
    fun x(x: Int, placeable: H0.b0_2): Int
    fun y(y: Int, placeable: H0.b0_2): Int
}
