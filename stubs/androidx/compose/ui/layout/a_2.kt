// Stands in for compose-ui's layoutId modifier helper.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun c(m: Modifier, id: Any): Modifier = m.layoutId(id)
}
