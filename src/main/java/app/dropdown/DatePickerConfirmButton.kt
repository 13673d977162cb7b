package app.dropdown

import R.M0_2
import androidx.compose.runtime.MutableState
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.datetime.toKotlinLocalDate
import runtime.Composer

/**
 * The picker dialog's confirm button: sends the picked date (kind 0 as epoch millis, kind 1 as a
 * LocalDate) when one is picked, and closes the dialog.
 */
class DatePickerConfirmButton(val state: M0_2, val onDateSelected: Function1<*, Unit>, val show: MutableState<Boolean>, val kind: Int) :
    (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        (p1 as Composer).show("Button", null, {
            state.selectedDateMillis?.let { millis ->
                val callback = onDateSelected as (Any?) -> Unit
                callback(if (kind == 0) millis else Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate().toKotlinLocalDate())
            }
            show.value = false
        }, attrs = mapOf("role" to "confirm"))
    }
}
