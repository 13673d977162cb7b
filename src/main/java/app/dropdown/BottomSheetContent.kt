package app.dropdown

import V.I_2
import V.T_2
import lists.OptionListContent
import sheets.SheetSource

/** The sheet button's content: while open, a bottom sheet listing the items; picking one closes it. */
class BottomSheetContent(
    val source: SheetSource, val mode: DisplayMode?, val showSheet: T_2<Boolean>, val items: List<*>,
    val onItemSelected: (Any?) -> Unit,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?) {
        val composer = composerArg as I_2
        if (showSheet.value) {
            R.l2_2.a({ showSheet.value = false }, null, null, 0f, null, 0L, 0L, 0f, 0L, null, null, null,
                f0.g_2.d(0, OptionListContent(items, { showSheet.value = false }, onItemSelected, 1), composer), composer, 6)
        }
    }
}
