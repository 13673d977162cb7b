// Stands in for the merged class that is both the app's UiText base and compose-ui-unit's TextUnit helpers.
package b7

abstract class l_2 {
    companion object {
        /** TextUnit's arithmetic check: an unspecified size can't be scaled. */
        @JvmStatic fun p(textUnit: Long) {
            require(textUnit and 0xff00000000L != 0L) { "Cannot perform operation for Unspecified type." }
        }

        /** A TextUnit packed from its value and unit bits. */
        @JvmStatic fun G(value: Float, unit: Long): Long = unit or (value.toRawBits().toLong() and 0xffffffffL)
    }
}
