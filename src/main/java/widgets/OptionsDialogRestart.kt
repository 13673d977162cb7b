package widgets

import app.dropdown.OptionsDialog
import runtime.Composer

/** Restarts [OptionsDialog] with the arguments it was called with. */
class OptionsDialogRestart(
    val changed: Int, val kind: Int, val options: List<*>, val onOptionClick: (Any?) -> Unit, val onDismissRequest: () -> Unit,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) = OptionsDialog(options, onOptionClick, onDismissRequest, p1 as Composer, V.p_2.D(changed or 1))
}
