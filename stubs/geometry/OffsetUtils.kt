// Stands in for Compose's Offset(x, y) packing.
package geometry

object OffsetUtils {
    fun offset(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
