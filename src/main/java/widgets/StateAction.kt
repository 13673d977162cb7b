package widgets

import androidx.compose.runtime.MutableState


/** Opens (kinds 4, 5 and 10) or closes (other kinds) whatever [state] shows. */
class StateAction(val state: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = kind == 4 || kind == 5 || kind == 10
    }
}
