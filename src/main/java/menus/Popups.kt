/*
 * Draws popups on the composer: either clickable text at an anchor, or a window whose content
 * block composes inside it.
 */
package menus

import app.ui.blocks.ContentBlock
import runtime.Composer
import windows.WindowParams

/** Popups: an anchored text action and a popup window. */
object Popups {
    /**
     * The click handler is wrapped in a lambda, so onClick's return value is dropped.
     */
    @JvmStatic fun anchored(text: String, anchor: MenuAnchor, onClick: () -> Any?, c: Composer, changed: Int) =
        c.show("Popup", null, { onClick() }, attrs = mapOf("anchor" to anchor)) { c.show("Text", text) }

    /**
     * The content receives a null scope and changed 0.
     */
    @JvmStatic fun window(params: WindowParams, onDismiss: () -> Any?, content: ContentBlock, c: Composer, changed: Int) =
        c.show("Popup", attrs = mapOf("params" to params, "onDismiss" to onDismiss)) { content(null, c, 0) }
}
