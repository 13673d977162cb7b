/*
 * Places a measured label, with the anchor choosing its offset from the point.
 */
package app.chart

/** A measured tick label. */
class AxisLabel(val placeable: H0.b0_2) {
    fun place(scope: H0.a0_2, x: Int, y: Int, anchor: LabelAnchor) {
        scope.g(placeable, anchor.x(x, placeable), anchor.y(y, placeable), 0f)
    }
}
