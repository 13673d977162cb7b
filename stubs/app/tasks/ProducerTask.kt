// Stands in for a library's merged producer lambda: runs a producer block, closing its channel when it ends.
package app.tasks

import kotlinx.coroutines.channels.SendChannel

class ProducerTask(private val first: Any?, private val second: Any?, completion: Any?, private val kind: Int) : suspend (Any?) -> Unit {
    constructor(block: Any?, completion: Nothing?, kind: Int) : this(block, null, completion, kind)
    constructor(channel: Any?, producer: Any?, completion: Nothing?) : this(channel, producer, completion, 0)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?) {
        if (kind != 0) {
            (first as suspend (Any?) -> Any?)(second ?: scope)
            return
        }
        val channel = first as SendChannel<Any?>
        try {
            (second as suspend (Any?) -> Any?)(channel)
        } finally {
            channel.close()
        }
    }
}
