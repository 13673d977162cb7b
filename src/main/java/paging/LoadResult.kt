package paging

typealias LoadResult<K, V> = androidx.paging.PagingSource.LoadResult<K, V>
