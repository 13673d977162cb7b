/*
 * Both elements are emitted through the composer cast from the second argument. The scope and
 * changed arguments are not read, and neither are several of the constructor's fields.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.state.AppUiState
import runtime.Composer

/** The top bar's actions: the search field while searching, and the action button while actions show. */
class TopBarActions(
    val appUiState: AppUiState, val showSearch: Boolean, val focusRequester: o0.n_2, val showActions: Boolean,
    val focusRequested: MutableState<*>, val menuExpanded: MutableState<*>, val repositoryState: Any?, val onActionClick: (() -> Unit)?,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?) {
        val composer = composerArg as Composer
        if (showSearch) composer.show("TextField", "", attrs = mapOf("role" to "search", "focusRequester" to focusRequester))
        // The button needs both conditions: if the callback is null, nothing is emitted even when
        // showActions is true.
        if (showActions && onActionClick != null) {
            // The icon is emitted inside the button's content block, so it nests within it.
            composer.show("Button", null, onActionClick, attrs = mapOf("role" to "action")) {
                composer.show("Icon", "action", attrs = mapOf("icon" to "action"))
            }
        }
    }
}
