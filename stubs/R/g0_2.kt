// Stands in for material3's DatePickerDialog on the stand-in composer: a dialog with its buttons and picker.
package R

import runtime.Composer

object g0_2 {
    @JvmStatic fun a(
        onDismissRequest: () -> Unit, confirmButton: Any?, modifier: Any?, dismissButton: Any?, shape: Any?,
        tonalElevation: Float, colors: Any?, properties: Any?, content: Any?, c: Composer, changed: Int,
    ) = c.show("Dialog", attrs = mapOf("onDismiss" to onDismissRequest)) {
        c.content(content, null); c.content(dismissButton); c.content(confirmButton)
    }
}
