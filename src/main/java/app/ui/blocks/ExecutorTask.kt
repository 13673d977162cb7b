package app.ui.blocks

import foreground.ForegroundTask
import futures.FutureCompleter
import futures.FutureResolver
import support.AsyncRunner
import support.CancelListener
import support.InlineExecutor
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Resolves a future by running its work on [executor]. Kind 1 runs a foreground task,
 * every other kind runs a plain block.
 */
class ExecutorTask(val kind: Int, val executor: Any?, val callback: Any?) : FutureResolver {

    /**
     * Always builds a kind 2 task, so it takes the plain-block path in attach.
     */
    constructor(executor: Executor, block: () -> Any?) : this(2, executor, block)

    override fun attach(completer: FutureCompleter): Any? {
        when (kind) {
            1 -> {
                val runner = this.executor as Executor
                val task = callback as ForegroundTask
                // The listener and the runner share this flag, and the listener is added before
                // execute so it is in place before the work can start.
                val done = AtomicBoolean(false)
                val listener = CancelListener(done, 0)
                val future = completer.future
                // Marks the work as done when the future finishes first (e.g. on cancellation).
                if (future != null) {
                    future.addListener(listener, InlineExecutor.INSTANCE)
                }
                runner.execute(AsyncRunner(done, completer, task, 0))
                // Kind 1 returns this label; every other kind returns the unit value.
                return "setForegroundAsync"
            }
            else -> {
                val runner = this.executor as Executor
                val done = AtomicBoolean(false)
                val listener = CancelListener(done, 1)
                val future = completer.future
                // With no future there is no listener, but the work is still run.
                if (future != null) {
                    future.addListener(listener, InlineExecutor.INSTANCE)
                }
                runner.execute(AsyncRunner(done, completer, callback as () -> Any?))
                return Unit
            }
        }
    }
}
