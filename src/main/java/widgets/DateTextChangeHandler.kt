package widgets

import V.J0_2
import java.text.DateFormat

/** The text change handler of a date field: app.ui.SwitchLambda's [kind] (1) over the format, callback and text. */
@Suppress("UNCHECKED_CAST")
fun DateTextChangeHandler(format: DateFormat, onDateSelected: (Long) -> Unit, text: J0_2<String>, kind: Int) =
    app.ui.SwitchLambda(format, onDateSelected as (Any?) -> Any?, text, kind) as (String) -> Unit
