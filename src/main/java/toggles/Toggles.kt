package toggles

import runtime.Composer

/** A row with a switch. */
object Toggles {
    /** The switch shows [checked]; a click calls [onToggle]. */
    @JvmStatic fun row(checked: Boolean, onToggle: () -> Any?, c: Composer, changed: Int) =
        c.show("Toggle", null, { onToggle() }, attrs = mapOf("checked" to checked))
}
