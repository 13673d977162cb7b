// Stands in for compose-foundation's verticalScroll under another name.
package scrolls

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

object Scrolls {
    @JvmStatic fun scrollable(m: Modifier, position: ScrollState): Modifier = m.verticalScroll(position)
}
