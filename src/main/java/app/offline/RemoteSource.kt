package app.offline

import androidx.paging.PagingSource

/** The server side of an offline repository: paging sources for a query. */
fun interface RemoteSource {
    fun pagingSourceFactory(query: Any?, args: Any?): () -> PagingSource<Any, Any>
}
