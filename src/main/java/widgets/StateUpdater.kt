package widgets

import V.T_2

/** Sets [state] to the value it is given. */
class StateUpdater(val state: T_2<Boolean>, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
