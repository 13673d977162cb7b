// Stands in for compose-ui's graphicsLayer(block) helper: the stand-in keeps the layer block.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    class Layer(@JvmField val block: (Any?) -> Any?) : Modifier.Element

    @JvmStatic fun a(m: Modifier, block: (Any?) -> Any?): Modifier = m.then(Layer(block))
}
