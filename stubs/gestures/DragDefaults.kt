// Stands in for compose-foundation's drag detector default: the over-slop offset a gesture starts from.
package gestures

import androidx.compose.ui.geometry.Offset

object DragDefaults {
    val SLOP = Offset.Zero
}
