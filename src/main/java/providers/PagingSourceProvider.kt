package providers

import androidx.paging.PagingSource

/** Makes a new paging source on each call. */
typealias PagingSourceProvider = () -> PagingSource<*, *>
