package widgets

import V.J0_2
import java.text.DateFormat

/**
 * The text change handler of a date field: keeps the text as typed; ten characters are parsed
 * with [format] and sent as epoch millis, cleared input sends 0, anything else sends nothing.
 */
class DateTextChangeHandler(
    val format: DateFormat,
    val onDateSelected: (Long) -> Unit,
    val text: J0_2<String>,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(chars: String) {
        text.value = chars
        if (chars.length == 10) {
            try {
                format.parse(chars)?.let { onDateSelected(it.time) }
            } catch (e: Exception) { /* not a date */ }
        } else if (chars.isEmpty()) {
            onDateSelected(0L)
        }
    }
}
