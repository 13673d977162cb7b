// Stands in for paging's simpleScan collector: folds each value into the accumulator and emits the result.
package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ChangeCollector(
    private val accumulator: Ref.ObjectRef<Any?>,
    private val operation: Any?,
    private val downstream: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        accumulator.element = (operation as suspend (Any?, Any?) -> Any?)(accumulator.element, value)
        downstream.emit(accumulator.element)
    }
}
