// Stands in for compose-ui-graphics' SolidColor made from a packed Color.
package q0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

fun L_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
