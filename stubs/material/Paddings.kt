// Stands in for material3's dialog button padding.
package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object Paddings {
    @JvmField val BUTTON: PaddingValues = PaddingValues(bottom = 8.dp)
}
