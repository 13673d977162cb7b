// Stands in for compose-ui-graphics' Color.Companion, as packed values: b is Black, d is Transparent.
package q0

import androidx.compose.ui.graphics.Color

object r_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val d: Long = Color.Transparent.value.toLong()
}
