// Stands in for compose-ui-geometry's Size helpers on a packed Size: b is the width, d the height.
package p0

object i {
    @JvmStatic fun b(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
    @JvmStatic fun d(packed: Long): Float = Float.fromBits(packed.toInt())
}
