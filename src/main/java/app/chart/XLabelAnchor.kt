package app.chart

/** X labels hang centred below their tick. */
object XLabelAnchor : LabelAnchor {
    override fun x(x: Int, placeable: H0.b0_2) = x - placeable.k / 2
    override fun y(y: Int, placeable: H0.b0_2) = y
}
