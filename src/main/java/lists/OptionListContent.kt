package lists

import app.dropdown.resolveUiText
import runtime.Composer

/** One item per option; a click hands the option on and then dismisses. */
class OptionListContent(
    val options: List<*>, val onDismissRequest: () -> Unit, val onOptionClick: (Any?) -> Unit, val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?) {
        val composer = composerArg as Composer
        for (option in options) {
            val text = if (option is b7.l_2) resolveUiText(option, composer) else option.toString()
            composer.show("Item", null, { onOptionClick(option); onDismissRequest() }) { composer.show("Text", text) }
        }
    }
}
