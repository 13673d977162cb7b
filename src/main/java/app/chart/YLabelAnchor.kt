package app.chart

/** Y labels sit left of their tick, centred on it. */
object YLabelAnchor : LabelAnchor {
    override fun x(x: Int, placeable: H0.b0_2) = x - placeable.k
    override fun y(y: Int, placeable: H0.b0_2) = y - placeable.l / 2
}
