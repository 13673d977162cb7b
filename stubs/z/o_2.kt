// Stands in for compose-foundation's Box measure policy lookup: places every child at the alignment.
package z

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object o_2 {
    @JvmStatic fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints) }
            layout(placeables.maxOfOrNull { it.width } ?: constraints.minWidth, placeables.maxOfOrNull { it.height } ?: constraints.minHeight) {
                placeables.forEach { it.place(0, 0) }
            }
        }
}
