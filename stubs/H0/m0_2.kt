// Stands in for compose-ui's measure scope as a Density: T rounds a Dp to pixels.
package H0

import kotlin.math.roundToInt

class m0_2(@JvmField val density: Float) {
    fun T(dp: Float): Int = (dp * density).roundToInt()
}
