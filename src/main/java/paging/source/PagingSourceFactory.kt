package paging.source

import functions.MediatorFactory

import io.github.aakira.napier.Napier

import paging.PagingSource

import providers.PagingSourceProvider

import support.MediatorHolder

class PagingSourceFactory(
    mediatorFactory: MediatorFactory,
    private val delegateFactory: PagingSourceProvider,
    private val tag: String
) : PagingSourceProvider {
    /**
     * One MediatorHolder is shared by every source this factory creates.
     */
    private val mediator = MediatorHolder(mediatorFactory)
    private val logTag = "RPaging/RepositoryPagingSourceFactory(tag = $tag):"

    override fun invoke(): PagingSource<Int, Any> {
        Napier.v(logTag + " invoke()")
        // Each call builds a fresh delegate source and wraps it in repository mode.
        val ds = delegateFactory.invoke()
        return TransformingPagingSource(ds, mediator, tag)
    }
}
