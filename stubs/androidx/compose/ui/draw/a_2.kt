// Stands in for compose-ui's drawBehind modifier helper: the stand-in keeps the draw block to run on a recording scope.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

object a_2 {
    class DrawBehind(@JvmField val block: (Any?) -> Unit) : Modifier.Element

    @JvmStatic fun c(m: Modifier, block: (Any?) -> Unit): Modifier = m.then(DrawBehind(block))
}
