// Stands in for navigation-compose's predictive-back animation frame lambda: seeks the transition to each fraction.
package app.animation

import androidx.compose.animation.core.SeekableTransitionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FractionUpdate(private val scope: CoroutineScope, private val state: SeekableTransitionState<Any?>, private val target: Any?, private val kind: Int) :
    (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        scope.launch { state.seekTo(value, target) }
    }
}
