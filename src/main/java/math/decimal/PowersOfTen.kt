/*
 * A table of powers of ten, where index i holds 10^i, from 1 up to 1,000,000,000.
 */
package math.decimal

internal val POWERS_OF_TEN = IntArray(10).also { it[0] = 1; for (i in 1 until 10) it[i] = it[i - 1] * 10 }
