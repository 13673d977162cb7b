/*
 * Captures one DatePickerField call's arguments, including a possibly null date, so that invoking
 * it with a Composer reruns that call; its second argument is ignored.
 */
package app.dropdown

import H.f0_2
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import kotlinx.datetime.LocalDate
import lambdas.ComposeLambda
import runtime.Composer

/** Restarts [DatePickerField] with the arguments it was called with. */
class DatePickerFieldRestart(
    val date: LocalDate?, val label: ComposeLambda, val modifier: Modifier, val enabled: Boolean, val onDateSelected: (LocalDate) -> Unit,
    val supportingText: (Composer, Int) -> Unit, val keyboardOptions: KeyboardOptions, val keyboardActions: f0_2, val changed: Int,
) : (Any?, Any?) -> Unit {
    /**
     * The first argument must be a Composer, else the cast throws; changed has its low bit forced
     * on, so 4 passes as 5.
     */
    override fun invoke(p1: Any?, p2: Any?) = DatePickerField(date, label, modifier, enabled, onDateSelected, supportingText,
        keyboardOptions, keyboardActions, p1 as Composer, V.p_2.D(changed or 1))
}
