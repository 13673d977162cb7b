package app.ui.blocks

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import runtime.Composer

/**
 * Kind 7 picks the animation spec for a transition segment (the same spec for every segment);
 * kind 8 starts a drag: [spec] gets the position of the change that passed the touch slop.
 */
class ArgAdapter(val kind: Int, val spec: Any) : (Any?, Any?, Any?) -> Any? {
    fun apply(segment: Any?, c: Composer, changed: Int): Any = spec

    @Suppress("UNCHECKED_CAST")
    override fun invoke(down: Any?, slopChange: Any?, overSlop: Any?): Any? =
        (spec as (Offset) -> Unit)((slopChange as PointerInputChange).position)
}
