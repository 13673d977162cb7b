package app.dropdown

import R.M0_2
import V.I_2

/** The picker inside the dialog; picking a date sets the state's selected millis. */
class DatePickerContent(val state: M0_2, val kind: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) =
        (composer as I_2).show("DatePicker", state.selectedDateMillis?.toString(), null, { state.selectedDateMillis = it.toLong() })
}
