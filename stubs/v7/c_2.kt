// Stands in for koin's resolveViewModel: the store's view model of that class, made from the Koin scope (with the given parameters) when missing.
package v7

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersDefinition

object c_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun M(clazz: KClass<*>, store: ViewModelStore, extras: CreationExtras, scope: p7.a_2.Ref, parameters: ParametersDefinition? = null): ViewModel {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = scope.a(null, modelClass, parameters) as T
        }
        return ViewModelProvider.create(store, factory, extras)[clazz as KClass<ViewModel>]
    }
}
