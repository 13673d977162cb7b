package widgets

import androidx.compose.runtime.MutableState
import java.text.DateFormat

/** The text change handler of a date field: app.ui.SwitchLambda's [kind] (1) over the format, callback and text. */
@Suppress("UNCHECKED_CAST")
fun DateTextChangeHandler(format: DateFormat, onDateSelected: (Long) -> Unit, text: MutableState<String>, kind: Int) =
    app.ui.SwitchLambda(format, onDateSelected as (Any?) -> Any?, text, kind) as (String) -> Unit
