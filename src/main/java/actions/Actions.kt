package actions

import composition.ComposeContext
import functions.Action2

/** A row of actions. */
object Actions {
    /** Shows [content] while [visible]. */
    @JvmStatic fun show(visible: Boolean, content: Action2, c: ComposeContext, changed: Int) =
        c.show("Actions", attrs = mapOf("visible" to visible)) { if (visible) content(c, 0) }
}
