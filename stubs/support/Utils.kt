// Stands in for lifecycle's ViewModelProvider.create and okio's String.toPath under the names the merged code calls.
package support

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import okio.Path
import okio.Path.Companion.toPath

object Utils {
    fun createProvider(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) = ModelProvider(owner, factory)

    fun toPath(path: String): Path = path.toPath()
}
