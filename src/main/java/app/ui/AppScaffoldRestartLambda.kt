package app.ui

import app.state.AppUiState
import runtime.Composer

/** Restarts [AppScaffold] with the arguments it was called with. */
class AppScaffoldRestartLambda(
    val showSearch: Boolean, val appUiState: AppUiState, val navController: h2.A_2, val onActionClick: (() -> Unit)?,
    val changed: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) =
        AppScaffold(showSearch, appUiState, navController, onActionClick, p1 as Composer, V.p_2.D(changed or 1))
}
