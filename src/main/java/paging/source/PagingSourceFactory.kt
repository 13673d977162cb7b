/*
 * Each invoke wraps a new source from the provider in a repository-mode TransformingPagingSource.
 * One MediatorHolder is built per factory and shared by every source it creates, so all loaded
 * pages report to the same mediator.
 */
package paging.source

import functions.MediatorFactory

import io.github.aakira.napier.Napier

import paging.IPagingSourceFactory
import androidx.paging.PagingSource

import providers.PagingSourceProvider

import support.MediatorHolder

class PagingSourceFactory<T : Any>(
    mediatorFactory: MediatorFactory,
    private val delegateFactory: PagingSourceProvider,
    private val tag: String?
) : IPagingSourceFactory<Int, T> {
    private val mediator = MediatorHolder(mediatorFactory)
    private val logTag = "RPaging/RepositoryPagingSourceFactory(tag = $tag):"

    override fun invoke(): PagingSource<Int, T> {
        Napier.v(logTag + " invoke()")
        // Passing a MediatorHolder picks the repository-mode constructor.
        return TransformingPagingSource<Any>(delegateFactory.invoke(), mediator, tag) as PagingSource<Int, T>
    }
}
