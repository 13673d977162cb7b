package app.ui

import androidx.compose.ui.Modifier
import app.state.AppUiState
import runtime.Composer

/** Restarts [AppNavHost] with the arguments it was called with. */
class AppNavHostRestartLambda(
    val navController: h2.A_2, val onSetAppUiState: (AppUiState) -> Unit, val modifier: Modifier, val changed: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) = AppNavHost(navController, onSetAppUiState, modifier, p1 as Composer, V.p_2.D(changed or 1))
}
