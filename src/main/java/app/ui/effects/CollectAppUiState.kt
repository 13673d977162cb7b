/*
 * The composable builds a suspending block that collects the states and calls onState for each
 * one. It then passes the block, with the flow, to a composer-side helper.
 */
package app.ui.effects

import app.state.AppUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import runtime.Composer

/** While shown, hands each state of [states] to [onState]. */
@Suppress("UNCHECKED_CAST")
fun CollectAppUiState(states: Flow<AppUiState>, onState: (AppUiState) -> Unit, composer: Composer, changed: Int) {
    // onState is called once for each emitted state, in the order the flow emits them.
    val collect: suspend CoroutineScope.() -> Unit = { states.collect { onState(it) } }
    V.p_2.f(composer, collect as Function2<Any?, Any?, Any?>, states)
}
