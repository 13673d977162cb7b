// Stands in for coil-compose's AsyncImagePainter.DefaultTransform: hands each state on unchanged.
package d3

object i {
    @JvmField val F: (Any?) -> Any? = { it }
}
