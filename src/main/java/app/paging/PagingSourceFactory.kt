/*
 * Local name in the paging package for providers.PagingSourceProvider.
 */
package app.paging

typealias PagingSourceFactory = providers.PagingSourceProvider
