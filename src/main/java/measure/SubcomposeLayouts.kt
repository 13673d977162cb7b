package measure

import androidx.compose.ui.Modifier
import runtime.Composer

/** A layout that composes its content while measuring. */
object SubcomposeLayouts {
    @JvmStatic fun layout(state: SubcomposeState, modifier: Modifier, content: (Any?, Any?) -> Any?, c: Composer, changed: Int) =
        c.show("Subcompose", attrs = mapOf("state" to state, "modifier" to modifier)) { state.slots.add(content(c, 0)) }
}
