// Stands in for coil's SingletonImageLoader.get(context): the JVM's single image loader.
package c3

import android.content.Context
import coil3.ImageLoader
import coil3.PlatformContext
import coil3.SingletonImageLoader

object t_2 {
    @JvmStatic fun a(context: Context): ImageLoader = SingletonImageLoader.get(PlatformContext.INSTANCE)
}
