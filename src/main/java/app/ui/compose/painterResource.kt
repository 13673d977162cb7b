package app.ui.compose

import runtime.Composer
import runtime.EmptyMarker

/** The painter of the drawable resource [id], remembered. */
fun painterResource(id: Int, composer: Composer): ResourcePainter {
    val held = composer.rememberedValue()
    if (held is ResourcePainter && held.id == id) return held
    return ResourcePainter(id).also { composer.updateRememberedValue(it) }
}
