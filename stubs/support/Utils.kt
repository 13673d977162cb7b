// Stands in for lifecycle's ViewModelProvider.create under the name the merged code calls.
package support

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object Utils {
    fun createProvider(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) = ModelProvider(owner, factory)
}
