// Stands in for paging's hint-collecting lambda: hands every hint sent on the channel to the receiver.
package app.jobs

import kotlinx.coroutines.channels.ReceiveChannel

class JobBlock(private val channel: Any?, private val receiver: Any?, completion: Any?, private val kind: Int) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?) {
        for (hint in channel as ReceiveChannel<Any?>) (receiver as suspend (Any?) -> Any?)(hint)
    }
}
