package drawing

/** Draws the container's background: the colour the state holds now, read when drawing. */
class DrawBlock(val kind: Int, val value: () -> Any?, val insets: Any?) : (Any?) -> Unit {
    override fun invoke(scope: Any?) = (scope as s0.d_2).draw("rect", value(), insets)
}
