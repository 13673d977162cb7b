package app.ui.compose

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/** Paints the drawable resource [id]; the stand-in composer draws nothing, so it only carries the id. */
class ResourcePainter(val id: Int) : Painter() {
    override val intrinsicSize: Size get() = Size.Unspecified
    override fun DrawScope.onDraw() {}
}
