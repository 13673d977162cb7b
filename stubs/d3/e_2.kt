// Stands in for coil-compose's AsyncImagePainter.State.Error: b its result, whose c is the request's data.
package d3

import androidx.compose.ui.graphics.painter.Painter

class e_2(painter: Painter?, @JvmField val b: Result) : h_2(painter) {
    class Result(@JvmField val c: Any?)
}
