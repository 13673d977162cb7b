/*
 * Checks that DecimalFraction, built from an unscaled integer and a count of fraction digits,
 * compares by value across digit counts and prints with its sign and a leading zero.
 */
package math.decimal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DecimalFractionTest {
    @Test
    fun comparesAcrossDigitCountsAndPrintsZeroPadded() {
        // 15 with 1 digit is 1.5, and 150 with 2 digits is 1.50, so they are equal.
        assertEquals(DecimalFraction(15, 1), DecimalFraction(150, 2))
        // 1.25 against 1.2: the values compare correctly even though 125 has fewer digits' worth
        // of scale difference to 12 than it seems.
        assertTrue(DecimalFraction(125, 2) > DecimalFraction(12, 1))
        assertEquals("1.05", DecimalFraction(105, 2).toString())
        assertEquals("3.5", DecimalFraction(35, 1).toString())
        // -5 with 1 digit prints "-0.5", keeping both the sign and the zero before the point.
        assertEquals(listOf("-1.05", "-0.5"), listOf(DecimalFraction(-105, 2).toString(), DecimalFraction(-5, 1).toString()))
    }
}
