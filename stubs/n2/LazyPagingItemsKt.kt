// Stands in for paging-compose's collectAsLazyPagingItems: the pager's pages presented into a LazyPagingItems remembered for that pager.
package n2

import androidx.paging.ItemSnapshotList
import androidx.paging.Pager
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import runtime.Composer
import runtime.EmptyMarker
import kotlin.coroutines.EmptyCoroutineContext

@Suppress("UNCHECKED_CAST")
fun <T : Any> Pager<*, T>.collectAsLazyPagingItems(c: Composer): b_2<T> {
    val fresh = c.changedInstance(this)
    var held = c.rememberedValue()
    if (fresh || held === EmptyMarker) {
        ((held as? Pair<*, *>)?.second as? Job)?.cancel()
        val items = b_2(ItemSnapshotList<T>(0, 0, emptyList()))
        val presenter = object : PagingDataPresenter<T>(EmptyCoroutineContext) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) { items.c.value = snapshot() }
        }
        held = Pair(items, c.scope.launch { flow.collectLatest { presenter.collectFrom(it) } })
        c.updateRememberedValue(held)
    }
    return (held as Pair<b_2<T>, Job>).first
}
