package app.producers

import app.bridge.MergedFlow
import app.readers.Reader
import io.ktor.client.HttpClient
import kotlinx.coroutines.channels.ProducerScope

/** Merged producer lambda; kind 1 sends every item the reader of a MergedFlow reads with its client. */
class Producer(private val owner: Any, private val completion: Any?, private val kind: Int) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        when (kind) {
            1 -> {
                val source = owner as MergedFlow
                (source.remote as Reader).read(source.local as HttpClient).forEach { scope.send(it) }
            }
            else -> throw IllegalStateException("Producer: unknown kind $kind")
        }
    }
}
