// Stands in for compose-animation's Transition.animateValue on the stand-in composer: the value is at its target once the transition is there.
package transitions

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

object TransitionAnimations {
    @JvmStatic fun animate(
        transition: TransitionModel, initial: Float, target: Float, spec: SpecBuilder, converter: Any?, c: runtime.Composer, changed: Int,
    ): State<Float> = derivedStateOf { if (transition.currentHolder.read() == transition.targetState.getValue()) target else initial }
}
