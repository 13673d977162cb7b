// Stands in for material3's trimmed buttons on the stand-in composer: each records its click callback and content.
package R

import runtime.Composer

object T2_2 {
    @JvmStatic fun d(onClick: () -> Unit, modifier: Any?, flag: Boolean, colors: Any?, interactionSource: Any?, c: Composer, changed: Int) =
        c.show("Button", null, onClick)

    @JvmStatic fun f(onClick: () -> Unit, modifier: Any?, flag: Boolean, colors: Any?, content: Any?, c: Composer, changed: Int, defaults: Int) =
        c.show("Button", null, onClick) { c.content(content) }

    @JvmStatic fun j(
        onClick: () -> Unit, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?, content: Any?,
        c: Composer, changed: Int, defaults: Int,
    ) = c.show("Button", null, onClick) { c.content(content, null) }
}
