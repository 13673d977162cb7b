/*
 * Draws one report entry through the Composer as an Entry item with the entry's toString text;
 * clicking it calls onSelect with that same entry.
 */
package app.report.ui

import app.report.state.ReportUiState
import runtime.Composer

/** One report entry: its text; a click selects it. */
class ReportEntryItem(
    val entry: Any?, val state: ReportUiState, val options: List<*>, val onSelect: Function1<*, *>, val onToggle: Function1<*, *>,
    val onDismiss: Function0<*>, val onEdit: Function1<*, *>, val onUpdate: Function2<*, *, *>,
) : (Any?, Any?, Any?) -> Unit {
    /**
     * onSelect is star-typed, so it is cast to a function that can take the entry.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) =
        (composer as Composer).show("Entry", entry.toString(), { (onSelect as (Any?) -> Any?)(entry) })
}
