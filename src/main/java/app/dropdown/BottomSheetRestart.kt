/*
 * Re-runs BottomSheet with its captured arguments and the composer it is invoked with.
 */
package app.dropdown

import androidx.compose.ui.Modifier
import runtime.Composer
import sheets.SheetSource

/** Restarts [BottomSheet] with the arguments it was called with. */
class BottomSheetRestart(
    val source: SheetSource, val modifier: Modifier?, val mode: DisplayMode?, val items: List<*>,
    val onItemSelected: (Any?) -> Unit, val changed: Int, val defaults: Int,
) : (Any?, Any?) -> Unit {
    /**
     * Sets bit 1 of changed, which BottomSheet tests before keeping the values passed to it over
     * defaults.
     */
    override fun invoke(p1: Any?, p2: Any?) =
        BottomSheet(source, modifier, mode, items, onItemSelected, p1 as Composer, V.p_2.D(changed or 1), defaults)
}
