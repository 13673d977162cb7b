/*
 * Builds a report list by calling j.n with scope once per row, each row wrapping a composable in a
 * ComposeLambda. It adds three header rows from ReportTopItem, then a divider, an entry row and an
 * action row for every entry, then a footer row. An empty entries list still yields the three
 * headers and the footer, four calls in all; n entries give 3n + 4.
 */
package app.chart

import B.j
import app.catalog.ui.EmptyListContent
import app.report.state.ReportUiState
import app.report.ui.ReportControls
import app.report.ui.ReportEntryItem
import app.report.ui.ReportTopItem
import app.session.actions.ActionContent
import lambdas.ComposeLambda

internal class ReportListContent(
    private val state: ReportUiState,
    private val onHeaderAction: Function1<*, *>,
    private val entryOptions: List<*>,
    private val onEntrySelect: Function1<*, *>,
    private val onEntryToggle: Function1<*, *>,
    private val onEntryDismiss: Function0<*>,
    private val onEntryEdit: Function1<*, *>,
    private val onEntryUpdate: Function2<*, *, *>,
    private val onEntryAction: Function1<*, *>,
    private val onFooterClick: Function0<*>
) : (j) -> Unit {
    override fun invoke(scope: j) {
        // The three headers share state and onHeaderAction and differ only in the index 0, 1 or 2
        // and their key constant.
        j.n(scope, null, ComposeLambda(1101317435, ReportTopItem(state, onHeaderAction, 0), true), 3)
        j.n(scope, null, ComposeLambda(854575410, ReportTopItem(state, onHeaderAction, 1), true), 3)
        j.n(scope, null, ComposeLambda(912557683, ReportTopItem(state, onHeaderAction, 2), true), 3)
        for (entry in state.data.entries) {
            j.n(scope, null, ReportControls.divider, 3)
            j.n(
                scope,
                null,
                ComposeLambda(
                    -372388916,
                    ReportEntryItem(
                        entry, state, entryOptions, onEntrySelect, onEntryToggle,
                        onEntryDismiss, onEntryEdit, onEntryUpdate
                    ),
                    true
                ),
                3
            )
            // Every entry reuses the same key constants, and the action row receives onEntryAction
            // together with the entry it belongs to.
            j.n(scope, null, ComposeLambda(340809003, ActionContent(7, onEntryAction, entry), true), 3)
        }
        j.n(scope, null, ComposeLambda(970539956, EmptyListContent(3, onFooterClick), true), 3)
    }
}
