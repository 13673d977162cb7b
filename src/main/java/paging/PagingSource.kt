package paging

typealias PagingSource<K, V> = androidx.paging.PagingSource<K, V>
