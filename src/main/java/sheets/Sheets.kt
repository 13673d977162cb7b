/*
 * Draws a sheet on the composer, keyed by the anchor state's current value, with the given
 * alignment and content.
 */
package sheets

import androidx.compose.ui.Alignment
import fields.AnchorState
import lambdas.ComposeLambda
import runtime.Composer

/** A sheet resting at an anchor. */
object Sheets {
    /**
     * The changed argument is not passed on to the composer.
     */
    @JvmStatic fun anchored(state: AnchorState, alignment: Alignment, content: ComposeLambda, c: Composer, changed: Int) =
        c.show("Sheet", state.current.value, attrs = mapOf("alignment" to alignment)) { c.content(content) }
}
