// Stands in for Compose's DrawScope (sizes and offsets packed in Longs, lengths in Dp as Float).
package canvas

import graphics.GraphicsState

interface CanvasScope {
    fun size(): Long
    fun roundToPx(dp: Float): Int
    fun toPx(dp: Float): Float
    fun drawContext(): GraphicsState
    fun drawLine(color: Long, start: Long, end: Long, strokeWidth: Float)

    companion object {
        @JvmStatic
        fun drawLineWithDefaults(scope: CanvasScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) =
            scope.drawLine(color, start, end, strokeWidth)
    }
}
