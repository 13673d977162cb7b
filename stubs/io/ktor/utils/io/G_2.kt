// Stands in for Ktor's CoroutineScope.writer (q, with its default-argument mask): l is the channel it writes.
package io.ktor.utils.io

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

object G_2 {
    class Writer(@JvmField val l: ByteReadChannel, val job: Job)

    @JvmStatic
    fun q(scope: CoroutineScope, context: CoroutineContext, block: suspend (WriterScope) -> Unit, mask: Int): Writer {
        val job = scope.writer(context) { block(this) }
        return Writer(job.channel, job.job)
    }
}
