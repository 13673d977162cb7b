package app.session.actions

import runtime.RecomposerPhase
import runtime.RecomposerState

/** Runs when the recomposer's effect job completes: kind 15 finishes the shut down. */
class DelayedAction(val kind: Int, val recomposer: RecomposerState, val cause: Throwable?) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        synchronized(recomposer.lock) {
            recomposer.closeCause = cause ?: p1
            recomposer.phaseState.updateState(null, RecomposerPhase.ShutDown)
        }
    }
}
