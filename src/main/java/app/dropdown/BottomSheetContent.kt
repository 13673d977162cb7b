package app.dropdown

import androidx.compose.runtime.MutableState
import lists.OptionListContent
import runtime.Composer
import sheets.SheetSource

/** The sheet button's content: while open, a bottom sheet listing the items; picking one closes it. */
class BottomSheetContent(
    val source: SheetSource, val mode: DisplayMode?, val showSheet: MutableState<Boolean>, val items: List<*>,
    val onItemSelected: (Any?) -> Unit,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?) {
        val composer = composerArg as Composer
        if (showSheet.value) {
            R.l2_2.a({ showSheet.value = false }, null, null, 0f, null, 0L, 0L, 0f, 0L, null, null, null,
                f0.g_2.d(0, OptionListContent(items, { showSheet.value = false }, onItemSelected, 1), composer), composer, 6)
        }
    }
}
