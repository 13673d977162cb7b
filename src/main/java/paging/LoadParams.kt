package paging

typealias LoadParams<K> = androidx.paging.PagingSource.LoadParams<K>
