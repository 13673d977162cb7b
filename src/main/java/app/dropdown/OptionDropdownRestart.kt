/*
 * Keeps the ten arguments of one OptionDropdown call and, when invoked with a composer as its
 * first argument, calls OptionDropdown again with them; the second argument is ignored.
 */
package app.dropdown

import androidx.compose.ui.Modifier
import runtime.Composer

/** Restarts [OptionDropdown] with the arguments it was called with. */
class OptionDropdownRestart(
    val selectedOption: Any?, val label: b7.l_2, val options: ArrayList<*>, val onOptionSelected: (Any?) -> Unit,
    val modifier: Modifier, val enabled: Boolean, val optionContent: OptionItemFactory, val closeOnSelect: Boolean,
    val optionFilter: (Any?, String) -> Boolean, val changed: Int,
) : (Any?, Any?) -> Unit {
    /**
     * The stored change flags are passed with their lowest bit set, so 4 becomes 5 and 5 stays 5.
     */
    override fun invoke(p1: Any?, p2: Any?) = OptionDropdown(selectedOption, label, options, onOptionSelected, modifier,
        enabled, optionContent, closeOnSelect, optionFilter, p1 as Composer, V.p_2.D(changed or 1))
}
