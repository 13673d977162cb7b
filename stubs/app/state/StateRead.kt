// Stands in for a compose snapshotFlow read lambda: reads the state's value.
package app.state

import androidx.compose.runtime.State

class StateRead(private val kind: Int, private val state: Any?) : () -> Any? {
    override fun invoke(): Any? = (state as State<*>).value
}
