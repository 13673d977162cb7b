// Stands in for compose-ui's ImageVector.Builder (a adds a filled path, b builds).
package w0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class e_2(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    /**
     * Drops tintColor and tintBlendMode, which ImageVector.Builder would otherwise keep.
     */
    private val builder = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun b(): ImageVector = builder.build()

    companion object {
        @JvmStatic fun a(builder: e_2, pathData: List<PathNode>, defaults: Int, fill: Brush) { builder.builder.addPath(pathData, fill = fill) }
    }
}
