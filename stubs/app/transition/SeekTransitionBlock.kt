// Stands in for compose-animation's SeekableTransitionState.animateTo body (run under its mutator mutex): hands on to the library's own compiled body, reached by reflection.
package app.transition

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import app.paging.compiledBody

class SeekTransitionBlock(private val transition: Transition<Any?>, private val state: SeekableTransitionState<Any?>, private val target: Any?, completion: Any?) :
    suspend () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        val body = compiledBody("androidx.compose.animation.core.SeekableTransitionState\$animateTo\$2", state, target, transition, null, null)
        return (body as suspend () -> Any?)()
    }
}
