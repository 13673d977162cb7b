package app.ui

import V.I_2
import app.state.AppUiState

/** The top bar's actions: the search field while searching, and the action button while actions show. */
class TopBarActions(
    val appUiState: AppUiState, val showSearch: Boolean, val focusRequester: o0.n_2, val showActions: Boolean,
    val focusRequested: V.T_2<*>, val menuExpanded: V.T_2<*>, val repositoryState: Any?, val onActionClick: (() -> Unit)?,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?) {
        val composer = composerArg as I_2
        if (showSearch) composer.show("TextField", "", attrs = mapOf("role" to "search", "focusRequester" to focusRequester))
        if (showActions && onActionClick != null) {
            composer.show("Button", null, onActionClick, attrs = mapOf("role" to "action")) {
                composer.show("Icon", "action", attrs = mapOf("icon" to "action"))
            }
        }
    }
}
