package toggles

import composition.ComposeContext
import functions.Action0

/** A row with a switch. */
object Toggles {
    /** The switch shows [checked]; a click calls [onToggle]. */
    @JvmStatic fun row(checked: Boolean, onToggle: Action0, c: ComposeContext, changed: Int) =
        c.show("Toggle", null, { onToggle() }, attrs = mapOf("checked" to checked))
}
