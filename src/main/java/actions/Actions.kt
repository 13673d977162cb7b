package actions

import functions.Action2
import runtime.Composer

/** A row of actions. */
object Actions {
    /** Shows [content] while [visible]. */
    @JvmStatic fun show(visible: Boolean, content: Action2, c: Composer, changed: Int) =
        c.show("Actions", attrs = mapOf("visible" to visible)) { if (visible) content(c, 0) }
}
