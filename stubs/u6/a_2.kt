// Stands in for kotlinx.coroutines' AbortFlowException (internal): ends a collection from its collector.
package u6

import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

class a_2(val owner: FlowCollector<*>) : CancellationException("Flow was aborted, no more elements needed")
