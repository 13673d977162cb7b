// Stands in for navigation-compose's NavHost and activity-compose's rememberLauncherForActivityResult on the stand-in composer.
package S8

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import app.saveable.ProviderFactory
import app.saveable.SaveableStateHolder
import app.saveable.SaveableStateLocals
import app.saveable.StateRegistry
import lambdas.ComposeLambda
import runtime.Composer
import runtime.EmptyMarker

object e_2 {
    /**
     * NavHost: builds the graph once, starts at [startRoute], and shows the top entry's content
     * with the entry as the view model store owner, under the entry's id in a remembered
     * SaveableStateHolder (ProviderFactory 0), which drops the entry's state once it is popped.
     */
    @JvmStatic fun d(
        navController: h2.A_2, startRoute: Any, modifier: Any?, contentAlignment: Any?, route: Any?, enter: Any?, exit: Any?,
        popEnter: Any?, popExit: Any?, builder: (Any?) -> Unit, c: Composer, changed: Int,
    ) {
        if (c.rememberedValue() === EmptyMarker) {
            val graph = h2.y_2(navController)
            builder(graph)
            navController.graph = graph.destinations
            if (navController.b.h.value.isEmpty()) navController.navigate(startRoute)
            c.updateRememberedValue(graph)
        }
        // rememberSaveableStateHolder()
        val holder = g0.l_2.c(emptyArray(), ProviderFactory(0), c) as SaveableStateHolder
        holder.registry = c.consume(SaveableStateLocals.registry) as StateRegistry?
        val entry = navController.b.h.value.lastOrNull()
        c.show("NavHost", entry?.l?.l?.e) {
            if (entry != null) {
                c.provide(arrayOf(d2.a_2.owner provides entry)) {
                    // BackStackEntryIdViewModel: the controller clears a popped entry's store
                    entry.viewModelStore.getOrPut("saveable") { object : ViewModel(AutoCloseable { holder.dispose(entry.id) }) {} }
                    val content = ComposeLambda(0, { _: Any?, _: Any? -> c.content(navController.graph[entry.route::class], null, entry) }, true)
                    holder.b(entry.id, content, c, 0)
                }
            }
        }
    }

    /** rememberLauncherForActivityResult: one launcher per call site, always handing results to the latest callback. */
    @JvmStatic fun D(contract: Any?, onResult: (Any?) -> Unit, c: Composer): ActivityResultLauncher {
        val held = c.rememberedValue()
        if (held === EmptyMarker) return ActivityResultLauncher(contract, onResult).also { c.updateRememberedValue(it) }
        return (held as ActivityResultLauncher).also { it.onResult = onResult }
    }
}
