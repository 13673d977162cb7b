// Stands in for lifecycle-viewmodel-compose's LocalViewModelStoreOwner (a = its current value).
package d2

import androidx.lifecycle.ViewModelStoreOwner
import runtime.Composer
import runtime.CompositionLocal

object a_2 {
    @JvmField val owner = CompositionLocal<ViewModelStoreOwner?> { null }

    @JvmStatic fun a(c: Composer): ViewModelStoreOwner? = c.consume(owner) as ViewModelStoreOwner?
}
