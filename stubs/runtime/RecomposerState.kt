// Stands in for Compose's Recomposer: its lock, effect job, phase and close cause.
package runtime

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow

class RecomposerState(var effectJob: EffectJob?) {
    val lock = Any()
    val phaseState = PhaseState()
    var workContinuation: Any? = null
    var closeCause: Throwable? = null

    interface EffectJob {
        fun cancel(cause: CancellationException)
        fun onCompletion(handler: (Throwable?) -> Unit)
    }

    class PhaseState {
        val phase = MutableStateFlow(RecomposerPhase.Inactive)

        fun updateState(expected: Any?, value: RecomposerPhase) {
            phase.value = value
        }
    }
}
