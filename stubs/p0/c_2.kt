// Stands in for compose-ui-geometry's Offset as the compiled shape reads it: a is the packed value, e and f its x and y.
package p0

class c_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun e(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
        @JvmStatic fun f(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}
