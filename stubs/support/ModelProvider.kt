// Stands in for lifecycle's ViewModelProviderImpl: gets or makes the view model stored under a key.
package support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

class ModelProvider(private val owner: ViewModelStoreOwner, private val factory: ViewModelProvider.Factory) {
    val impl get() = this

    fun <T : ViewModel> getModel(modelClass: KClass<T>, key: String): T =
        ViewModelProvider.create(owner.viewModelStore, factory)[key, modelClass]
}
