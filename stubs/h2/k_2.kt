// Stands in for androidx.navigation's NavBackStackEntry: its route, its destination (l) and its own view model store.
package h2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class k_2(@JvmField val route: Any) : ViewModelStoreOwner {
    /** A destination; l.e is its route pattern, the route class's name. */
    class Destination(@JvmField val l: Impl)
    class Impl(@JvmField val e: String?)

    @JvmField val l = Destination(Impl(route::class.qualifiedName))
    override val viewModelStore = ViewModelStore()
}
