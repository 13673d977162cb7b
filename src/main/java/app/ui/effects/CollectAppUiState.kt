package app.ui.effects

import V.I_2
import app.state.AppUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** While shown, hands each state of [states] to [onState]. */
@Suppress("UNCHECKED_CAST")
fun CollectAppUiState(states: Flow<AppUiState>, onState: (AppUiState) -> Unit, composer: I_2, changed: Int) {
    val collect: suspend CoroutineScope.() -> Unit = { states.collect { onState(it) } }
    V.p_2.f(composer, collect as Function2<Any?, Any?, Any?>, states)
}
