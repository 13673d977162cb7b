package support

import androidx.paging.PagingSource
import functions.MediatorFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Fetches the remote page for each local page load, once per key: storing a page invalidates
 * the local source, whose reload must not fetch the same page again.
 */
class MediatorHolder(private val mediatorFactory: MediatorFactory) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mutex = Mutex()
    private val fetched = mutableSetOf<Int?>()

    suspend fun onPageLoaded(params: PagingSource.LoadParams<Int>) {
        mutex.withLock {
            if (!fetched.add(params.key)) return
            if (mediatorFactory(params) is PagingSource.LoadResult.Error) fetched.remove(params.key)
        }
    }
}
