// Stands in for an unnamed library producer of one value.
package work

fun interface Producer {
    fun produce(): Any?
}
