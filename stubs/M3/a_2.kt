// Stands in for material-icons' merged statics: l caches Icons.Filled.Image.
package M3

import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmField var l: ImageVector? = null
}
