// Stands in for compose-animation's Transition: the state it is in and the one it goes to.
package transitions

import androidx.compose.runtime.mutableStateOf

class TransitionModel(current: Any?, target: Any?) {
    class Holder(value: Any?) {
        val state = mutableStateOf(value)
        fun read(): Any? = state.value
        fun getValue(): Any? = state.value
    }

    val currentHolder = Holder(current)
    val targetState = Holder(target)

    /** The segment from the current state to the target. */
    fun segment(): Pair<Any?, Any?> = currentHolder.read() to targetState.getValue()
}
