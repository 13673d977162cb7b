// Stands in for Compose's Size accessors on a packed size.
package geometry

object SizeUtils {
    fun width(size: Long): Float = Float.fromBits((size ushr 32).toInt())
    fun height(size: Long): Float = Float.fromBits(size.toInt())
}
