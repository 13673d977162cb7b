// Stands in for compose-foundation-layout's trimmed padding and size helpers.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The sizeIn overload ignores its defaults mask, whereas the library's default-argument form
 * leaves omitted bounds unspecified.
 */
object a_2 {
    /** padding(horizontal, vertical); defaults bit 2 leaves vertical at 0. */
    @JvmStatic fun l(m: Modifier, horizontal: Int, vertical: Float, defaults: Int): Modifier =
        m.padding(horizontal = horizontal.dp, vertical = if (defaults and 2 != 0) 0.dp else vertical.dp)
    /** sizeIn(minWidth, minHeight). */
    @JvmStatic fun l(m: Modifier, minWidth: Float, minHeight: Float, defaults: Int): Modifier = m.sizeIn(minWidth.dp, minHeight.dp)
    @JvmStatic fun i(m: Modifier, padding: PaddingValues): Modifier = m.padding(padding)
    /** height(IntrinsicSize.Min) */
    @JvmStatic fun o(m: Modifier): Modifier = m.height(IntrinsicSize.Min)
    @JvmStatic fun m(m: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        m.padding(start.dp, top.dp, end.dp, bottom.dp)
    @JvmStatic fun k(m: Modifier, horizontal: Float, vertical: Float): Modifier = m.padding(horizontal.dp, vertical.dp)
}
