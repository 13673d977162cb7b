// Stands in for material3's MenuDefaults, whose b is the dropdown item padding.
package R

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object Y0_2 {
    @JvmField val b: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 0.dp)
}
