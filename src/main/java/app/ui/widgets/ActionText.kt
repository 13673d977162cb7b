package app.ui.widgets

import androidx.compose.ui.Modifier
import runtime.Composer

/** A text that acts: a click hands the text to [onClick]. */
fun ActionText(text: String, onClick: (String) -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
    composer.show("Button", null, { onClick(text) }, attrs = mapOf("modifier" to modifier)) { composer.show("Text", text) }
