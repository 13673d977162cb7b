// Stands in for compose-ui-unit's Constraints(minWidth, maxWidth, minHeight, maxHeight), packed as four 16-bit fields.
package g1

object b_2 {
    @JvmStatic fun h(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        (minWidth.toLong() and 0xffff) or ((maxWidth.toLong() and 0xffff) shl 16) or
            ((minHeight.toLong() and 0xffff) shl 32) or ((maxHeight.toLong() and 0xffff) shl 48)
}
