package app.ui.compose

import V.I_2
import runtime.EmptyMarker

/** The painter of the drawable resource [id], remembered. */
fun painterResource(id: Int, composer: I_2): ResourcePainter {
    val held = composer.rememberedValue()
    if (held is ResourcePainter && held.id == id) return held
    return ResourcePainter(id).also { composer.updateRememberedValue(it) }
}
