// Stands in for compose-foundation-layout's Arrangement under another name.
package layout

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val SPACE_BETWEEN: Arrangement.Vertical = Arrangement.SpaceBetween
}
