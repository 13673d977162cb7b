// Stand-in for the Kotlin string concatenation call.
package strings

object StringConcat {
    fun concat(first: String, second: String): String = first + second
}
