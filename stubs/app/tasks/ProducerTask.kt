// Stands in for a library's merged producer lambda: runs a producer block, closing its channel when it ends; 14 and 15 send a paging snapshot's events and retry signals on.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasks

import androidx.paging.PageFetcherSnapshot
import app.paging.pageEventCh
import app.paging.retryFlow
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel

class ProducerTask(private val first: Any?, private val second: Any?, completion: Any?, private val kind: Int) : suspend (Any?) -> Unit {
    constructor(block: Any?, completion: Nothing?, kind: Int) : this(block, null, completion, kind)
    constructor(channel: Any?, producer: Any?, completion: Nothing?) : this(channel, producer, completion, 0)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?) {
        if (kind == 14) {
            for (event in (first as PageFetcherSnapshot<*, *>).pageEventCh) {
                try { (second as SendChannel<Any?>).send(event) } catch (e: ClosedSendChannelException) {}
            }
            return
        }
        if (kind == 15) return (first as PageFetcherSnapshot<*, *>).retryFlow.collect { (second as SendChannel<Any?>).trySend(it) }
        if (kind != 0) {
            (first as suspend (Any?) -> Any?)(second ?: scope)
            return
        }
        val channel = first as SendChannel<Any?>
        try {
            (second as suspend (Any?) -> Any?)(channel)
        } finally {
            // Closes the channel without the failure as its cause, unlike kotlinx.coroutines'
            // producer coroutines, which close it with the exception.
            channel.close()
        }
    }
}
