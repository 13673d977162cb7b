package app.ui.widgets

import V.I_2
import androidx.compose.ui.Modifier

/** A text that acts: a click hands the text to [onClick]. */
fun ActionText(text: String, onClick: (String) -> Unit, modifier: Modifier, composer: I_2, changed: Int) =
    composer.show("Button", null, { onClick(text) }, attrs = mapOf("modifier" to modifier)) { composer.show("Text", text) }
