package app.ui.components

import app.state.AppUiState
import runtime.Composer

/** The top bar's title (kind 5): the state's title. */
class ContentLambdas(val kind: Int, val appUiState: AppUiState) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) = (p1 as Composer).show("Text", appUiState.title)
}
