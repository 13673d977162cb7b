package app.report.ui

import app.report.state.ReportUiState
import runtime.Composer

/** The report list's header items: 0 the title, 1 the entry count, 2 the header action. */
class ReportTopItem(val state: ReportUiState, val onAction: Function1<*, *>, val index: Int) : (Any?, Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?) {
        val composer = composerArg as Composer
        when (index) {
            0 -> composer.show("Header", state.title)
            1 -> composer.show("Header", state.data.entries.size.toString())
            else -> composer.show("Header", null, { (onAction as (Any?) -> Any?)(state) })
        }
    }
}
