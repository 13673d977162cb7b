/*
 * Checks that ExecutorTask attaches work to a FutureCompleter and runs it through an executor. The
 * test's executor only queues Runnables, so nothing runs until a test calls run itself. This lets
 * the tests check the value attach returns, the future's result, and what a cancellation before
 * running does.
 */
package app.ui.blocks

import futures.FutureCompleter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class ExecutorTaskTest {
    private val queued = ArrayList<Runnable>()
    private val executor = Executor { queued.add(it) }

    @Test
    fun foregroundTaskRunsOnTheExecutor() {
        var ran = false
        val completer = FutureCompleter()
        // With kind 1 and a ForegroundTask, attach returns the label "setForegroundAsync", and the
        // future completes with Unit once the queued work runs.
        assertEquals("setForegroundAsync", ExecutorTask(1, executor, foreground.ForegroundTask { ran = true }).attach(completer))
        queued.single().run()
        assertTrue(ran)
        // The timeout makes a future that never completes fail the test instead of hanging it.
        assertEquals(Unit, completer.future.get(1, TimeUnit.SECONDS))
    }

    @Test
    fun plainBlockCompletesWithItsResultUnlessCancelledFirst() {
        val completer = FutureCompleter()
        assertEquals(Unit, ExecutorTask(executor) { "done" }.attach(completer))
        queued.single().run()
        assertEquals("done", completer.future.get(1, TimeUnit.SECONDS))

        var ran = false
        val cancelled = FutureCompleter()
        ExecutorTask(executor) { ran = true }.attach(cancelled)
        // The future is cancelled while its work is still queued, so when the Runnable runs it
        // must skip the block.
        cancelled.future.cancel(false)
        // last is needed because the first part of this test left one Runnable in the same queue.
        queued.last().run()
        assertEquals(false, ran)
    }
}
