// Stands in for compose-ui-graphics' Color(red, green, blue), as its packed value.
package q0

import androidx.compose.ui.graphics.Color

object G_2 {
    @JvmStatic fun e(red: Int, green: Int, blue: Int): Long = Color(red, green, blue).value.toLong()
}
