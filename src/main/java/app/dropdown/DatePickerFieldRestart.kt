package app.dropdown

import H.f0_2
import H.g0_2
import V.I_2

/** Restarts [DatePickerField] with the arguments it was called with. */
class DatePickerFieldRestart(
    val date: z6.u_2?, val label: f0.f_2, val modifier: j0.r_2, val enabled: Boolean, val onDateSelected: (z6.u_2) -> Unit,
    val supportingText: (I_2, Int) -> Unit, val keyboardOptions: g0_2, val keyboardActions: f0_2, val changed: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) = DatePickerField(date, label, modifier, enabled, onDateSelected, supportingText,
        keyboardOptions, keyboardActions, p1 as I_2, V.p_2.D(changed or 1))
}
