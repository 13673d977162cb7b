// Stands in for compose-ui's Alignment.Companion under another name.
package modifiers

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val TOP_START: Alignment = Alignment.TopStart
    @JvmField val CENTER_HORIZONTALLY: Alignment.Horizontal = Alignment.CenterHorizontally
}
