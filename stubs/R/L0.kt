// Stands in for material3's rememberDatePickerState on the stand-in composer.
package R

import runtime.Composer
import runtime.EmptyMarker

object L0 {
    @JvmStatic fun o(c: Composer): M0_2 {
        val held = c.rememberedValue()
        return if (held === EmptyMarker) M0_2().also { c.updateRememberedValue(it) } else held as M0_2
    }
}
