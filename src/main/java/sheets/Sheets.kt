package sheets

import composition.ComposeContext
import fields.AnchorState
import lambdas.ComposeLambda

/** A sheet resting at an anchor. */
object Sheets {
    @JvmStatic fun anchored(state: AnchorState, alignment: modifiers.AlignmentValue, content: ComposeLambda, c: ComposeContext, changed: Int) =
        c.show("Sheet", state.current.value, attrs = mapOf("alignment" to alignment)) { c.content(content) }
}
