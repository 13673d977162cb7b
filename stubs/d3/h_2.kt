// Stands in for coil-compose's AsyncImagePainter.State: its painter.
package d3

import androidx.compose.ui.graphics.painter.Painter

open class h_2(@JvmField val a: Painter?)
