package actions

import runtime.Composer

/** A row of actions. */
object Actions {
    /** Shows [content] while [visible]. */
    @JvmStatic fun show(visible: Boolean, content: (Any?, Any?) -> Any?, c: Composer, changed: Int) =
        c.show("Actions", attrs = mapOf("visible" to visible)) { if (visible) content(c, 0) }
}
