// Stands in for kotlin.ranges' coerceIn under the name the disk cache size uses.
package ranges

object Ranges {
    @JvmStatic fun coerceIn(value: Long, min: Long, max: Long) = value.coerceIn(min, max)
}
