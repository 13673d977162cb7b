// Stands in for compose-ui's rememberVectorPainter on the stand-in composer: a painter that carries the vector.
package w0

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import runtime.Composer
import runtime.EmptyMarker

object b_2 {
    class VectorImagePainter(@JvmField val image: ImageVector) : Painter() {
        override val intrinsicSize: Size get() = Size(image.defaultWidth.value, image.defaultHeight.value)
        /**
         * Draws nothing, unlike compose-ui's VectorPainter, which draws the vector's paths.
         */
        override fun DrawScope.onDraw() {}
    }

    @JvmStatic fun c(image: ImageVector, c: Composer): Painter {
        val held = c.rememberedValue()
        if (held is VectorImagePainter && held.image == image) return held
        return VectorImagePainter(image).also { c.updateRememberedValue(it) }
    }
}
