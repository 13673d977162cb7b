// Stands in for androidx.navigation's NavBackStackEntry: its route, its id, its destination (l) and its own view model store.
package h2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class k_2(@JvmField val route: Any) : ViewModelStoreOwner {
    /** A destination; l.e is its route pattern, the route class's name. */
    class Destination(@JvmField val l: Impl)
    class Impl(@JvmField val e: String?)

    @JvmField val l = Destination(Impl(route::class.qualifiedName))
    /** The key its saveable state is kept under in the nav host. */
    @JvmField val id = java.util.UUID.randomUUID().toString()
    override val viewModelStore = ViewModelStore()
}
