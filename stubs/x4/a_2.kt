// Stands in for compose-foundation's Image on the stand-in composer: records the painter and description.
package x4

import runtime.Composer

object a_2 {
    @JvmStatic fun a(
        painter: Any?, contentDescription: String?, modifier: Any?, alignment: Any?, contentScale: Any?, alpha: Float,
        c: Composer, changed: Int,
    ) = c.show("Image", contentDescription, attrs = mapOf("painter" to painter, "modifier" to modifier))
}
