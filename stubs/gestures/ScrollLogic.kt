// Stands in for compose-foundation's ScrollingLogic: turns offsets into scroll deltas and hands them to the scrollable.
package gestures

class ScrollLogic(val reverse: Boolean, val scrollBy: (Float) -> Float) {
    /** The logic a scroll session dispatches to. */
    val source: ScrollLogic get() = this

    fun reverseIfNeeded(value: Float): Float = if (reverse) -value else value
    fun toOffset(value: Float): Long = value.toRawBits().toLong() and 0xffffffffL
    fun offsetToFloat(offset: Long): Float = Float.fromBits(offset.toInt())

    companion object {
        /** Scrolls [logic] by [offset]; what was consumed comes back as an offset. */
        @JvmStatic fun dispatchScroll(logic: ScrollLogic, source: ScrollLogic, offset: Long, mode: Int): Long =
            logic.toOffset(logic.scrollBy(logic.offsetToFloat(offset)))
    }
}
