// Stands in for coil-compose's AsyncImagePainter.State: its painter.
package d3

open class h_2(@JvmField val a: v0.b_2?)
