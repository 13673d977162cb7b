// Stands in for WorkManager's executeAsync runnable: unless done, runs the task and completes the future with its result.
package support

import foreground.ForegroundTask
import futures.FutureCompleter
import java.util.concurrent.atomic.AtomicBoolean

class AsyncRunner(val done: AtomicBoolean, val completer: FutureCompleter, val work: () -> Any?) : Runnable {
    constructor(done: AtomicBoolean, completer: FutureCompleter, task: ForegroundTask, kind: Int) : this(done, completer, { task.run() })

    override fun run() {
        if (done.get()) return
        try {
            completer.set(work())
        } catch (error: Throwable) {
            completer.setException(error)
        }
    }
}
