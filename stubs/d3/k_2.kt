// Stands in for coil-compose's AsyncImage on the stand-in composer: records the image's model and how it is drawn.
package d3

import runtime.Composer

object k_2 {
    @JvmStatic fun a(
        state: e3.a_2, contentDescription: String?, modifier: Any?, transform: Any?, onState: Any?, alignment: Any?,
        contentScale: Any?, c: Composer, changed: Int, defaults: Int,
    ) = c.show("Image", contentDescription, attrs = mapOf(
        "model" to state.model, "transform" to transform, "alignment" to alignment, "contentScale" to contentScale,
        "imageLoader" to state.imageLoader, "modifier" to modifier,
    ))
}
