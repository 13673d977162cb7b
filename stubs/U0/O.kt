// Stands in for compose-ui-text's TextStyle: its span style's font size and its colour.
package U0

class O(@JvmField val a: Span, @JvmField val color: Long) {
    class Span(@JvmField val b: Long)

    companion object {
        /** copy with a new colour and font size; the rest stays. */
        @JvmStatic fun a(
            style: O, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long, lineHeight: Long,
            textAlign: Any?, defaults: Int,
        ): O = O(Span(fontSize), color)
    }
}
