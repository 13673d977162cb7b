// Stands in for Compose's Size.center.
package geometry

object SizeCenter {
    fun center(size: Long): Long = OffsetUtils.offset(SizeUtils.width(size) / 2f, SizeUtils.height(size) / 2f)
}
