// Stands in for compose-foundation's KeyboardOptions constructor, trimmed to what the compiled shape calls.
package H

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/** KeyboardOptions with only the keyboard type given, by its number (3 is Number). */
fun g0_2(keyboardType: Int, defaults: Int): KeyboardOptions = KeyboardOptions(
    keyboardType = listOf(KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number,
        KeyboardType.Phone)[keyboardType]
)
