package drawing

/** Fills the canvas with one colour (a packed Color). */
class ColorFill(val color: Long, val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) = (scope as s0.d_2).draw("rect", color)
}
