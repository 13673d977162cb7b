// Stands in for compose-ui-graphics' DrawScope: records what is drawn on a canvas of the given size.
package s0

class d_2(private val size: Long) {
    /** Each drawn shape as a name and its numbers, in drawing order. */
    @JvmField val drawn = ArrayList<Pair<String, List<Any?>>>()

    /** The packed Size. */
    fun d(): Long = size
    fun draw(shape: String, vararg values: Any?) { drawn.add(shape to values.toList()) }
}
