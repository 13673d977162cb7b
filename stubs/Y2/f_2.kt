// Stands in for the Kotlin stdlib's CharsKt.isWhitespace.
package Y2

object f_2 {
    @JvmStatic fun B(ch: Char): Boolean = ch.isWhitespace()
}
