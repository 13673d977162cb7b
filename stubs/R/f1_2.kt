// Stands in for material3's ExposedDropdownMenuBox on the stand-in composer.
package R

import runtime.Composer

object f1_2 {
    @JvmStatic fun a(expanded: Boolean, onExpandedChange: (Boolean) -> Unit, modifier: Any?, content: Any?, c: Composer, changed: Int) =
        c.show("DropdownBox", null, { onExpandedChange(!expanded) }, attrs = mapOf("expanded" to expanded)) {
            c.content(content, null)
        }
}
