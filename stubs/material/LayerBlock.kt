// Stands in for material3's fade layer block: sets the layer's alpha to the animated value.
package material

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class LayerBlock(val alpha: State<Float>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as GraphicsLayerScope).alpha = alpha.value
        return Unit
    }
}
