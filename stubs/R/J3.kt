// Stands in for material3's Text on the stand-in composer: records the text and its style.
package R

import runtime.Composer

object J3 {
    @JvmStatic fun b(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, letterSpacing: Long, textDecoration: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, c: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = c.show("Text", text, attrs = mapOf("style" to style))
}
