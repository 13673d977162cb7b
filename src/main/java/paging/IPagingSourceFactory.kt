/*
 * An alias for the Paging library's PagingSourceFactory over key and value types.
 */
package paging

typealias IPagingSourceFactory<K, V> = androidx.paging.PagingSourceFactory<K, V>
