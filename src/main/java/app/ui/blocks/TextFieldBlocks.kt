package app.ui.blocks

import androidx.compose.ui.Modifier
import fields.FieldState
import lambdas.ComposeLambda
import runtime.Composer

/** A text field over a [FieldState] and its label. */
object TextFieldBlocks {
    /** The field: the state's text, which typing replaces, with [label] inside. */
    @JvmStatic fun field(modifier: Modifier, state: FieldState, label: ComposeLambda, c: Composer, changed: Int) =
        c.show("TextField", state.text.value, null, { state.text.value = it }, mapOf("modifier" to modifier)) { c.content(label) }

    /** The label: the state's label text, marked when [raised] (the field has text or focus). */
    @JvmStatic fun label(state: FieldState, raised: Boolean, c: Composer, changed: Int) =
        c.show("Text", state.label, attrs = mapOf("raised" to raised))
}
