// Stands in for ktor's RawSourceChannel (internal): a ByteReadChannel read from a kotlinx-io source.
package channels

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import kotlin.coroutines.CoroutineContext
import kotlinx.io.RawSource
import kotlinx.io.asInputStream
import kotlinx.io.buffered

fun SourceChannel(source: RawSource, context: CoroutineContext): ByteReadChannel =
    source.buffered().asInputStream().toByteReadChannel(context)
