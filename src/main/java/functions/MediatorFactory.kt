package functions

import androidx.paging.PagingSource

/** Loads one page from the remote side for the given load params. */
typealias MediatorFactory = suspend (PagingSource.LoadParams<Int>) -> PagingSource.LoadResult<Int, *>
