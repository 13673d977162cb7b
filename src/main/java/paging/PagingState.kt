package paging

typealias PagingState<K, V> = androidx.paging.PagingState<K, V>
