// Stands in for material3's trimmed text field on the stand-in composer: records the value, label and change callback.
package R

import runtime.Composer

object K2_2 {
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
}
