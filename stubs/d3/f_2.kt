// Stands in for coil-compose's AsyncImagePainter.State.Loading.
package d3

class f_2(painter: v0.b_2?) : h_2(painter)
