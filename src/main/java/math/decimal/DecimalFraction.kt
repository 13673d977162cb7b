/*
 * Fixed-point decimal values held as an integer mantissa plus a count of fraction digits.
 * Comparison and equality rescale both operands to the larger digit count and compare the
 * mantissas. toString prints exactly that many fraction digits. hashCode throws, so instances
 * cannot be used as hash keys.
 */
package math.decimal

import kotlin.math.abs

class DecimalFraction(val mantissa: Int, private val digits: Int) : Comparable<DecimalFraction> {
    init {
        require(digits >= 0) { "Digits must be non-negative, but was $digits" }
    }

    /**
     * compareTo and equals always pass the larger digit count, so only the widening branch runs
     * there: 15 with 1 digit at 2 digits gives 150, which equals 150 with 2 digits.
     */
    private fun rescale(numDigits: Int): Int {
        if (numDigits == digits) return mantissa

        return if (numDigits > digits) {
            mantissa * POWERS_OF_TEN[numDigits - digits]
        } else {
            mantissa / POWERS_OF_TEN[digits - numDigits]
        }
    }

    override fun compareTo(other: DecimalFraction): Int {
        val numDigits = maxOf(this.digits, other.digits)
        return rescale(numDigits).compareTo(other.rescale(numDigits))
    }

    override fun equals(other: Any?): Boolean {
        if (other is DecimalFraction) {
            val numDigits = maxOf(this.digits, other.digits)
            return rescale(numDigits).compareTo(other.rescale(numDigits)) == 0
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        throw UnsupportedOperationException("DecimalFraction is not supposed to be used as a hash key")
    }

    override fun toString(): String {
        val scale = POWERS_OF_TEN[digits]
        // Adding scale then dropping the leading 1 zero-pads the fraction: 105 with 2 digits prints
        // 1.05. The sign goes in front of the magnitude's digits: -105 prints -1.05.
        val magnitude = abs(mantissa)
        val frac = (magnitude % scale + scale).toString().removePrefix("1")
        return "${if (mantissa < 0) "-" else ""}${magnitude / scale}.$frac"
    }
}
