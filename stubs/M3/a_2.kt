// Stands in for merged library statics: kotlin's lazy(initializer) (B) and material-icons' cached Icons.Filled.Image (l).
package M3

import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic fun B(initializer: () -> Any?): O5.o_2 = lazy.Lazies.create(initializer)
    @JvmField var l: ImageVector? = null
}
