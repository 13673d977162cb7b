package app.dropdown

import androidx.compose.runtime.MutableState
import runtime.Composer

/**
 * The dropdown box's content: a read-only field showing the selected option under the label, and
 * while expanded one item per option that passes the filter for the field's text.
 */
class OptionDropdownContent(
    val selectedOption: Any?, val optionContent: OptionItemFactory, val dirty: Int, val optionFilter: (Any?, String) -> Boolean,
    val enabled: Boolean, val label: b7.l_2, val expanded: MutableState<Boolean>, val options: ArrayList<*>,
    val onOptionSelected: (Any?) -> Unit,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?) {
        val composer = composerArg as Composer
        val text = when (selectedOption) {
            null -> ""
            is b7.l_2 -> resolveUiText(selectedOption, composer)
            else -> selectedOption.toString()
        }
        val labelText = resolveUiText(label, composer)
        composer.show("TextField", text, attrs = mapOf("readOnly" to true, "enabled" to enabled)) { composer.show("Text", labelText) }
        if (expanded.value) {
            val shown = ArrayList<Any?>(options.filter { optionFilter(it, text) })
            composer.show("Menu", attrs = mapOf("onDismiss" to { expanded.value = false })) {
                DropdownItemsContent(shown, { option: Any? -> onOptionSelected(option) }, optionContent, 0, expanded)
                    .g(null, composer, 0)
            }
        }
    }
}
