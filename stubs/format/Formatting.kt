// Stands in for the stdlib's string building of "number)".
package format

object Formatting {
    fun closeWith(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()
}
