// Stands in for kotlinx.coroutines' CancellationException(message, cause).
package jobs

import java.util.concurrent.CancellationException

object Cancellations {
    fun create(message: String, cause: Throwable?): CancellationException =
        CancellationException(message).apply { initCause(cause) }
}
