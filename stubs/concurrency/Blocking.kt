// Stand-in for kotlinx-coroutines' runBlocking under a short name.
package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

object Blocking {
    fun <T> runUntilComplete(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)
}
