// Stands in for material3's icon container on the stand-in composer.
package R

import runtime.Composer

object F1_2 {
    @JvmStatic fun a(
        icon: Any?, modifier: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Float, p8: Float, c: Composer,
        changed: Int, defaults: Int,
    ) = c.show("Icon") { c.content(icon) }
}
