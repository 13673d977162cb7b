// Stands in for compose-foundation-layout's column measure policy: stacks the children top to bottom.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object ColumnPolicies {
    /**
     * Unlike Compose's column, this ignores arrangement and alignment: children sit at x 0, packed
     * top down.
     */
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, c: runtime.Composer, changed: Int) =
        MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints) }
            layout(placeables.maxOfOrNull { it.width } ?: 0, placeables.sumOf { it.height }) {
                var y = 0
                placeables.forEach { it.place(0, y); y += it.height }
            }
        }
}
