// Stand-in for Compose's ComposeDragShadowBuilder: a drag shadow of the given packed size drawn by a callback.
package dragdrop

import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import androidx.compose.ui.unit.Density

class DragDecorationBuilder(val density: Density, val packedSize: Long, val drawDecoration: (Any?) -> Any?) : View.DragShadowBuilder() {
    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        outShadowSize.set((packedSize ushr 32).toInt().let(Float::fromBits).toInt(), packedSize.toInt().let(Float::fromBits).toInt())
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2)
    }

    override fun onDrawShadow(canvas: Canvas) {
        drawDecoration(canvas)
    }
}
