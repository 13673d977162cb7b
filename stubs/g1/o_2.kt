// Stands in for compose-ui-unit's TextUnit.value.
package g1

object o_2 {
    @JvmStatic fun c(textUnit: Long): Float = Float.fromBits(textUnit.toInt())
}
