// Stands in for navigation-compose's NavHostController (a = navigate with options, b = popBackStack): a back stack of entries over the graph its NavHost builds.
package h2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.KClass

class A_2 {
    /** The controller's inner state; h is the current back stack, last on top. */
    class Impl {
        @JvmField val h = MutableStateFlow<List<k_2>>(emptyList())
    }

    @JvmField val b = Impl()

    /** The graph the NavHost built: each route class with its content. */
    @JvmField var graph: Map<KClass<*>, Any?> = emptyMap()

    /** The routes on the back stack, last on top. */
    val backStack: List<Any> get() = b.h.value.map { it.route }

    /** The new back stack; entries popped off it have their view model stores cleared. */
    private fun set(stack: List<k_2>) {
        b.h.value.filter { it !in stack }.forEach { it.viewModelStore.clear() }
        b.h.value = stack
    }

    /** Puts [route] on top; first pops back to [popUpTo] (it too when [inclusive]), or everything when [clear]. A route that is no destination of the graph fails. */
    fun navigate(route: Any, popUpTo: Any? = null, inclusive: Boolean = false, clear: Boolean = false) {
        require(route::class in graph) { "Destination with route ${route::class.simpleName} cannot be found in navigation graph" }
        var stack = if (clear) emptyList() else b.h.value
        val index = if (popUpTo == null) -1 else stack.indexOfLast { it.route == popUpTo || it.route::class == popUpTo }
        if (index >= 0) stack = stack.take(if (inclusive) index else index + 1)
        set(stack + k_2(route))
    }

    /** navigate(route) { options }: the options builder decides what is popped first; popUpToId 0 clears the stack. */
    fun a(options: (Any?) -> Any?, route: Any) {
        val builder = navigation.NavOptionsBuilder()
        options(builder)
        navigate(route, builder.popUpToRoute, builder.inclusive, clear = builder.popUpToId == 0)
    }

    /** popBackStack: false when there was nothing to pop. */
    fun b(): Boolean {
        val stack = b.h.value
        if (stack.isEmpty()) return false
        set(stack.dropLast(1))
        return true
    }
}
