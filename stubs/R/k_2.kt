// Stands in for material3's DropdownMenuItem on the stand-in composer: records its click callback and text.
package R

import runtime.Composer

object k_2 {
    @JvmStatic fun b(
        text: Any?, onClick: () -> Any?, modifier: Any?, enabled: Boolean, leadingIcon: Any?, contentPadding: Any?,
        c: Composer, changed: Int, defaults: Int,
    ) = c.show("DropdownItem", null, { onClick() }) { c.content(text) }
}
