/*
 * The composable keeps two pieces of remembered state, the field's text and a flag for whether the
 * picker is showing. Typed text goes to DateTextChangeHandler with the remembered formatter and
 * onDateSelected. The dialog's confirm button passes the picked millis to the same callback and
 * then closes the dialog.
 */
package app.ui.blocks

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import widgets.DateTextChangeHandler

/**
 * Source-level twin of app.dropdown.DateField: the date as dd/MM/yyyy in the given zone, typed
 * text handled by the same DateTextChangeHandler, and the trailing icon opens a date picker. Like
 * its twin it is always enabled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerField(
    date: Long,
    label: @Composable () -> Unit,
    timeZoneId: String,
    modifier: Modifier,
    enabled: Boolean,
    onDateSelected: (Long) -> Unit,
    supportingText: @Composable () -> Unit,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?,
) {
    // The formatter is rebuilt only when timeZoneId changes. For example, 86_400_000 millis in
    // zone UTC formats as 02/01/1970.
    val format = remember(timeZoneId) {
        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone(timeZoneId) }
    }
    // A zero date means none has been picked yet.
    val text = remember(date) { mutableStateOf(if (date != 0L) format.format(Date(date)) else "") }
    // This flag has no key, so a new date passed in does not close a picker that is already open.
    var showPicker by remember { mutableStateOf(false) }
    // If keyboardOptions is null the keyboard falls back to the number type, and if
    // keyboardActions is null it falls back to the Default actions.
    OutlinedTextField(
        value = text.value,
        onValueChange = DateTextChangeHandler(format, onDateSelected, text, 1),
        modifier = modifier,
        label = label,
        trailingIcon = { IconButton({ showPicker = true }) { Icon(Icons.Default.DateRange, null) } },
        supportingText = supportingText,
        keyboardOptions = keyboardOptions ?: KeyboardOptions(keyboardType = KeyboardType.Number),
        keyboardActions = keyboardActions ?: KeyboardActions.Default,
        singleLine = true,
    )
    // The dialog is composed only while the flag is true.
    if (showPicker) {
        // The picker state is remembered only inside this branch and gets no initial date. It
        // starts from its defaults rather than from the field's current date.
        val pickerState = rememberDatePickerState()
        // Dismissing the dialog, either by the request or by the close button, only hides it and
        // reports nothing.
        DatePickerDialog(
            onDismissRequest = { showPicker = false },
            confirmButton = {
                IconButton({
                    // If nothing is selected, onDateSelected is skipped but the dialog still
                    // closes. The text changes only when the caller passes a new date back in.
                    pickerState.selectedDateMillis?.let(onDateSelected)
                    showPicker = false
                }) { Icon(Icons.Default.Check, null) }
            },
            dismissButton = { IconButton({ showPicker = false }) { Icon(Icons.Default.Close, null) } },
        ) { DatePicker(pickerState) }
    }
}
