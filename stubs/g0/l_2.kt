// Stands in for runtime-saveable's rememberSaveable on the stand-in composer (remembered; nothing is saved).
package g0

import runtime.Composer
import runtime.EmptyMarker

object l_2 {
    @JvmStatic fun c(inputs: Array<Any?>, init: () -> Any?, c: Composer): Any? {
        val held = c.rememberedValue()
        return if (held === EmptyMarker) init().also { c.updateRememberedValue(it) } else held
    }
}
