// Stands in for coil-compose's AsyncImageState: the model, its equality delegate and the loader.
package e3

class a_2(@JvmField val model: Any?, @JvmField val equality: d3.b_2, @JvmField val imageLoader: coil3.ImageLoader)
