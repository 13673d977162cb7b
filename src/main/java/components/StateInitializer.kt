package components

import androidx.compose.runtime.mutableStateOf

/** The first value of a saved holder: a state that holds nothing yet. */
class StateInitializer(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = mutableStateOf<Any?>(null)
}
