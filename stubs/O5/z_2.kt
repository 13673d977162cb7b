// Stands in for kotlin.Unit under its short name (a is the instance).
package O5

object z_2 {
    @JvmField val a: Unit = Unit
}
