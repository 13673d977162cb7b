// Stands in for kotlinx-coroutines' DefaultIoScheduler: the IO dispatcher.
package scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object IoScheduler {
    @JvmField
    val INSTANCE: CoroutineDispatcher = Dispatchers.IO
}
