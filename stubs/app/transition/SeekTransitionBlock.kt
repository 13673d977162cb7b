// Stands in for compose-animation's SeekableTransitionState.animateTo body: runs the transition on to its target.
package app.transition

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition

class SeekTransitionBlock(private val transition: Transition<Any?>, private val state: SeekableTransitionState<Any?>, private val target: Any?, completion: Any?) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? = state.seekTo(1f, target)
}
