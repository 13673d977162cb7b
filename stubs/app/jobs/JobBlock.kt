// Stands in for paging's retry-collecting lambda: on each retry signal sent on the channel, a paging snapshot whose refresh failed loads again.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.jobs

import androidx.paging.LoadState
import androidx.paging.LoadType
import androidx.paging.PageFetcherSnapshot
import app.paging.doInitialLoad
import app.paging.stateHolder
import kotlinx.coroutines.channels.ReceiveChannel

class JobBlock(private val channel: Any?, private val receiver: Any?, completion: Any?, private val kind: Int) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?) {
        val snapshot = receiver as PageFetcherSnapshot<Any, Any>
        for (signal in channel as ReceiveChannel<Any?>) {
            if (snapshot.stateHolder.withLock { it.sourceLoadStates.get(LoadType.REFRESH) } is LoadState.Error) snapshot.doInitialLoad()
        }
    }
}
