package diagnostics

import androidx.paging.PagingSource

/** A log line for load params: their kind, key and size. */
fun describeParams(params: PagingSource.LoadParams<*>): String =
    "${params::class.simpleName}(key=${params.key}, loadSize=${params.loadSize})"
