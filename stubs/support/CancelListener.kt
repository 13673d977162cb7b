// Stands in for WorkManager's listener that marks a task done when its future finishes first.
package support

import java.util.concurrent.atomic.AtomicBoolean

class CancelListener(val done: AtomicBoolean, val kind: Int) : Runnable {
    override fun run() = done.set(true)
}
