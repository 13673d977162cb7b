// Stands in for concurrent-futures' CallbackToFutureAdapter.Completer, with the future it completes.
package futures

import com.google.common.util.concurrent.SettableFuture

class FutureCompleter {
    val future: SettableFuture<Any?> = SettableFuture.create()

    fun set(value: Any?) = future.set(value)
    fun setException(error: Throwable) = future.setException(error)
}
