package app.dropdown

import R.M0_2
import runtime.Composer

/** The picker inside the dialog; picking a date sets the state's selected millis. */
class DatePickerContent(val state: M0_2, val kind: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) =
        (composer as Composer).show("DatePicker", state.selectedDateMillis?.toString(), null, { state.selectedDateMillis = it.toLong() })
}
