package dropdowns

import androidx.compose.ui.Modifier
import app.ui.blocks.ContentBlock
import menus.MenuState
import runtime.Composer

/** A dropdown menu. */
object Dropdowns {
    /** Shows [content] while the menu is expanded. */
    @JvmStatic fun show(state: MenuState, onDismiss: () -> Any?, modifier: Modifier, content: ContentBlock, c: Composer, changed: Int) {
        if (state.expanded.value) c.show("Menu", attrs = mapOf("onDismiss" to onDismiss, "modifier" to modifier)) { content(null, c, 0) }
    }
}
