// Stands in for shared library helpers: a message builder and the restore after a transformed draw.
package navigation

import graphics.GraphicsState

object SharedHelpers {
    fun startBuilder(count: Int, prefix: String, middle: String): StringBuilder = StringBuilder(prefix).append(count).append(middle)

    fun restoreTransform(context: GraphicsState, size: Long) {
        context.canvas().restore()
        context.setSize(size)
    }
}
