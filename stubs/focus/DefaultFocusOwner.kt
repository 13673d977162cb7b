// Stand-in for Compose's FocusOwnerImpl: focus moves through an ordered list of targets.
package focus

import android.graphics.Rect

class DefaultFocusOwner(val targets: List<Any>) {
    var focused: Any? = null

    fun moveFocus(direction: Int): Boolean = focusSearch(direction, null) { (it as () -> Boolean)() } ?: false

    /** Finds the target in [direction] and hands onFound a request that focuses it; null when the direction has no order. */
    fun focusSearch(direction: Int, focusedRect: Rect?, onFound: (Any?) -> Boolean): Boolean? {
        val index = targets.indexOf(focused)
        val next = when (direction) {
            1 -> index + 1
            2 -> if (index < 0) targets.size - 1 else index - 1
            else -> return null
        }
        if (next !in targets.indices) return false
        return onFound({ focused = targets[next]; true })
    }

    /** Focus enters from outside: forward takes the first target, backward the last. */
    fun takeFocus(direction: Int): Boolean {
        if (targets.isEmpty()) return false
        focused = if (direction == 2) targets.last() else targets.first()
        return true
    }
}
