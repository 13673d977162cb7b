// Stands in for material3's ModalBottomSheet on the stand-in composer.
package R

import runtime.Composer

object l2_2 {
    /**
     * Ignores sheetState, dragHandle and colours, unlike material3's sheet.
     */
    @JvmStatic fun a(
        onDismissRequest: () -> Unit, modifier: Any?, sheetState: Any?, maxWidth: Float, shape: Any?, containerColor: Long,
        contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?, insets: Any?, properties: Any?,
        content: Any?, c: Composer, changed: Int,
    ) = c.show("Sheet", attrs = mapOf("onDismiss" to onDismissRequest)) { c.content(content, null) }
}
