// Stands in for Compose's Dp equality.
package units

object Dps {
    fun areEqual(a: Float, b: Float): Boolean = a == b
}
