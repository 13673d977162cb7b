package widgets

import V.I_2
import app.dropdown.OptionsDialog

/** Restarts [OptionsDialog] with the arguments it was called with. */
class OptionsDialogRestart(
    val changed: Int, val kind: Int, val options: List<*>, val onOptionClick: (Any?) -> Unit, val onDismissRequest: () -> Unit,
) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, force: Any?) = OptionsDialog(options, onOptionClick, onDismissRequest, composer as I_2, V.p_2.D(changed or 1))
}
