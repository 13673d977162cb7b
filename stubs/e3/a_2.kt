// Stands in for coil-compose's AsyncImageState: the model, its equality delegate and the loader.
package e3

import coil3.compose.AsyncImageModelEqualityDelegate

class a_2(@JvmField val model: Any?, @JvmField val equality: AsyncImageModelEqualityDelegate, @JvmField val imageLoader: coil3.ImageLoader)
