package app.ui.components

import V.I_2
import app.state.AppUiState

/** The top bar's title (kind 5): the state's title. */
class ContentLambdas(val kind: Int, val appUiState: AppUiState) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) = (p1 as I_2).show("Text", appUiState.title)
}
