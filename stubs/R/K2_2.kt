// Stands in for material3's trimmed text field: on the stand-in composer it records the value, label and change callback; source-level it is OutlinedTextField.
package R

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import runtime.Composer

object K2_2 {
    /**
     * This stub ignores placeholder, isError, singleLine, maxLines, shape and modifier, all of
     * which material3's field applies.
     */
    @JvmStatic fun b(
        value: String, onValueChange: (String) -> Unit, modifier: Any?, enabled: Boolean, readOnly: Boolean,
        textStyle: Any?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, supportingText: Any?,
        isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?, c: Composer, changed: Int, changed1: Int,
        defaults: Int,
    ) = c.show("TextField", value, null, if (enabled && !readOnly) onValueChange else null,
        mapOf("keyboardOptions" to keyboardOptions, "visualTransformation" to visualTransformation)) {
        c.content(label); c.content(leadingIcon); c.content(trailingIcon); c.content(supportingText)
    }

    @Composable
    fun b(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        singleLine: Boolean,
        label: @Composable () -> Unit,
    ) = OutlinedTextField(value, onValueChange, modifier, enabled, singleLine = singleLine, label = label)
}
