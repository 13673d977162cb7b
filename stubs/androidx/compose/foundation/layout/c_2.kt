// Stands in for compose-foundation-layout's trimmed size helpers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField val c: FillElement = Modifier.fillMaxSize() as FillElement
    @JvmStatic fun c(m: Modifier, fraction: Float): Modifier = m.fillMaxWidth(fraction)
    @JvmStatic fun d(m: Modifier, height: Int): Modifier = m.height(height.dp)
    @JvmStatic fun k(m: Modifier, size: Float): Modifier = m.size(size.dp)
}
