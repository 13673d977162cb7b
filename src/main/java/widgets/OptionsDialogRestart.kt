package widgets

import app.dropdown.OptionsDialog
import runtime.Composer

/** Restarts [OptionsDialog] with the arguments it was called with. */
class OptionsDialogRestart(
    val changed: Int, val kind: Int, val options: List<*>, val onOptionClick: (Any?) -> Unit, val onDismissRequest: () -> Unit,
) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, force: Any?) = OptionsDialog(options, onOptionClick, onDismissRequest, composer as Composer, V.p_2.D(changed or 1))
}
