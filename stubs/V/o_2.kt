// Stands in for a Compose per-element callback (z = accept).
package V

fun interface o_2 {
    fun z(element: Any?)
}
