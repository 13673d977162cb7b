// Stands in for a compose snapshotFlow collector lambda: hands each read value to the captured action.
package app.blocks

import kotlinx.coroutines.flow.FlowCollector

class SnapshotCollector(
    private val state: Any?,
    private val second: Any?,
    private val action: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (action as suspend (Any?) -> Any?)(value)
    }
}
