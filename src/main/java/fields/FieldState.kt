package fields

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A text field's state: its label and the text typed so far. */
class FieldState(val label: String, val text: MutableState<String> = mutableStateOf(""))
