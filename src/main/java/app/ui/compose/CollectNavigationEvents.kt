/*
 * The composable builds a suspending block in which the navigator collects the command flow. It
 * passes that block, together with the flow, to a helper on the composer side.
 */
package app.ui.compose

import app.navigation.NavCommand
import app.navigation.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import runtime.Composer

/** While shown, hands each navigation command of [events] to [navigator]. */
@Suppress("UNCHECKED_CAST")
fun CollectNavigationEvents(navigator: Navigator, events: Flow<NavCommand>, composer: Composer, changed: Int) {
    val collect: suspend CoroutineScope.() -> Unit = { navigator.collect(events) }
    // The unchecked cast passes the suspend lambda in its raw Function2 form.
    V.p_2.f(composer, collect as Function2<Any?, Any?, Any?>, events)
}
