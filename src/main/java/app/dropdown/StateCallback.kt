package app.dropdown

import androidx.compose.runtime.MutableState
import kotlinx.datetime.LocalDate

/**
 * Kind 0: the camera's result; a picture taken sends the uri held in [state]. Kind 1: a date
 * field's text change; digits only, up to eight, and eight digits (ddMMyyyy) send that date.
 */
class StateCallback(val callback: Function1<*, Unit>, val state: MutableState<*>, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val send = callback as (Any?) -> Unit
        if (kind == 0) {
            if (value == true) state.value?.let { send(it.toString()) }
            return
        }
        val digits = (value as String).filter { it.isDigit() }.take(8)
        (state as MutableState<String>).value = digits
        if (digits.length == 8) {
            try {
                send(LocalDate(digits.substring(4).toInt(), digits.substring(2, 4).toInt(), digits.substring(0, 2).toInt()))
            } catch (e: Exception) { /* not a date */ }
        }
    }
}
