// Stands in for compose-foundation's verticalScroll under another name.
package scrolls

import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

object Scrolls {
    @JvmStatic fun scrollable(m: Modifier, position: scrolling.ScrollPosition): Modifier = m.verticalScroll(position)
}
