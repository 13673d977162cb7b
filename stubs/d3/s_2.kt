// Stands in for coil-compose's LocalAsyncImageModelEqualityDelegate.
package d3

import coil3.compose.AsyncImageModelEqualityDelegate

object s_2 {
    @JvmField val a = runtime.CompositionLocal<AsyncImageModelEqualityDelegate> { AsyncImageModelEqualityDelegate.Default }
}
