// Stand-in for Compose's focus-search callback lambda: runs the found target's focus request.
package callbacks

import focus.MoveDirection

class DirectionCallback(private val kind: Int, val direction: MoveDirection) : (Any?) -> Boolean {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(target: Any?): Boolean = (target as () -> Boolean)()
}
