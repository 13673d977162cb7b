package app.session.actions

import runtime.RecomposerPhase
import runtime.RecomposerState

/** Runs when the recomposer's effect job completes: kind 15 finishes the shut down. */
class DelayedAction(val kind: Int, val recomposer: RecomposerState, val cause: Throwable?) : (Throwable?) -> Unit {
    override fun invoke(completionCause: Throwable?) {
        synchronized(recomposer.lock) {
            recomposer.closeCause = cause ?: completionCause
            recomposer.phaseState.updateState(null, RecomposerPhase.ShutDown)
        }
    }
}
