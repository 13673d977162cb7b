// Stands in for paging's Pager under its short name, with the (config, factory) constructor the compiled shape calls.
package m2

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource

typealias Q_2<K, V> = Pager<K, V>

@Suppress("UNCHECKED_CAST")
fun Q_2(config: PagingConfig, pagingSourceFactory: () -> Any): Pager<Any, Any> =
    Pager(config, pagingSourceFactory = { pagingSourceFactory() as PagingSource<Any, Any> })
