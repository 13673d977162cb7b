package app.sync

import androidx.paging.PagingSource

/** Loads one page from the source and hands its items to store; returns what the load gave. */
suspend fun <K : Any, V : Any> syncPage(
    source: PagingSource<K, V>,
    params: PagingSource.LoadParams<K>,
    store: suspend (List<V>) -> Unit,
): PagingSource.LoadResult<K, V> = source.load(params).also {
    if (it is PagingSource.LoadResult.Page) store(it.data)
}
