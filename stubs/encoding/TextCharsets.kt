// Stand-in for the standard charsets under a short name.
package encoding

object TextCharsets {
    val standard = Charsets.UTF_8
}
