// Stands in for Kotlin stdlib helpers: B is CharsKt.isWhitespace, K encodes bytes in Base64.
package Y2

object f_2 {
    @JvmStatic fun B(ch: Char): Boolean = ch.isWhitespace()
    @JvmStatic fun K(bytes: ByteArray): String = java.util.Base64.getEncoder().encodeToString(bytes)
}
