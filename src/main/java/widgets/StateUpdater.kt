package widgets

import androidx.compose.runtime.MutableState


/** Sets [state] to the value it is given. */
class StateUpdater(val state: MutableState<Boolean>, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
