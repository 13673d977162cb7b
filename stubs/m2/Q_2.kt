// Stands in for paging's Pager constructor (config, factory) as the compiled shape calls it.
package m2

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource

@Suppress("UNCHECKED_CAST")
fun Q_2(config: PagingConfig, pagingSourceFactory: () -> Any): Pager<Any, Any> =
    Pager(config, pagingSourceFactory = { pagingSourceFactory() as PagingSource<Any, Any> })
