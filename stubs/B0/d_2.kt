// Stands in for compose-ui's clip and Dialog: the dialog records itself with its dismiss callback and content.
package B0

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import runtime.Composer

object d_2 {
    @JvmStatic fun v(m: Modifier, shape: Shape): Modifier = m.clip(shape)

    @JvmStatic fun b(onDismissRequest: () -> Unit, properties: Any?, content: Any?, c: Composer, changed: Int, defaults: Int) =
        c.show("Dialog", attrs = mapOf("onDismiss" to onDismissRequest)) { c.content(content) }
}
