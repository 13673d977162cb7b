// Stands in for coil-compose's AsyncImagePainter.State.Loading.
package d3

import androidx.compose.ui.graphics.painter.Painter

class f_2(painter: Painter?) : h_2(painter)
