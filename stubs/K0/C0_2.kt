// Stands in for a Compose node whose float target k is set through h().
package K0

class C0_2(@JvmField val k: FloatTarget) {
    fun interface FloatTarget {
        fun h(value: Float)
    }
}
