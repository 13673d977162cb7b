/*
 * Captures one DateField call's arguments so that invoking it with a Composer reruns that call
 * unchanged; its second argument is ignored.
 */
package app.dropdown

import H.f0_2
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import lambdas.ComposeLambda
import runtime.Composer

/** Restarts [DateField] with the arguments it was called with. */
class DateFieldRestart(
    val date: Long, val label: ComposeLambda, val timeZoneId: String, val modifier: Modifier, val enabled: Boolean,
    val onDateSelected: (Long) -> Unit, val supportingText: (Composer, Int) -> Unit, val keyboardOptions: KeyboardOptions,
    val keyboardActions: f0_2, val changed: Int,
) : (Any?, Any?) -> Unit {
    /**
     * Throws ClassCastException unless the first argument is a Composer; `changed or 1` sets the
     * low bit before V.p_2.D, so 6 becomes 7 and 7 stays 7.
     */
    override fun invoke(p1: Any?, p2: Any?) = DateField(date, label, timeZoneId, modifier, enabled, onDateSelected,
        supportingText, keyboardOptions, keyboardActions, p1 as Composer, V.p_2.D(changed or 1))
}
