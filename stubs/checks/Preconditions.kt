// Stands in for compose's precondition helper: fail throws IllegalArgumentException.
package checks

object Preconditions {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
