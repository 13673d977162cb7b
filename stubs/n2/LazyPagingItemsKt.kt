// Stands in for paging-compose's collectAsLazyPagingItems: the pager's pages presented into a LazyPagingItems remembered for that pager.
package n2

import androidx.paging.ItemSnapshotList
import androidx.paging.Pager
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import runtime.Composer
import kotlin.coroutines.EmptyCoroutineContext

/** The items, collected until the pager changes or the group leaves. */
fun <T : Any> Pager<*, T>.collectAsLazyPagingItems(c: Composer): b_2<T> = V.p_2.keep(c, c.changedInstance(this), {
    val items = b_2(ItemSnapshotList<T>(0, 0, emptyList()))
    val presenter = object : PagingDataPresenter<T>(EmptyCoroutineContext) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) { items.c.value = snapshot() }
    }
    items to c.scope.launch { flow.collectLatest { presenter.collectFrom(it) } }
}) { it.second.cancel() }.first
