/*
 * Wraps another paging source in one of two modes, chosen by the constructor. Repository mode
 * returns each load unchanged and then tells a mediator about the loaded page. Mapped mode runs
 * every item of a loaded page through a mapping function. In both modes the first load registers a
 * callback, so that invalidating the delegate also invalidates this source. Refresh keys come from
 * the wrapped source in repository mode and from refreshKeyFor in mapped mode.
 */
package paging.source

import atomics.Counter

import kotlinx.coroutines.launch

import diagnostics.describeParams

import functions.Callback

import io.github.aakira.napier.Napier

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState

import support.MediatorHolder
import support.refreshKeyFor

/**
 * The private constructor only stores the delegate. The public constructors then set mode, source,
 * transform and log tag, so source is non-null once construction is done.
 */
class TransformingPagingSource<A : Any> private constructor(
    private val invalidationDelegate: PagingSource<*, *>,
    tag: String?
) : PagingSource<Int, Any>() {

    // 0 = repository (remote mediator), 1 = mapped
    private var mode: Int = 1

    private var source: PagingSource<Int, Any>? = null
    /**
     * Each load path casts this back to the type its own mode stored.
     */
    private var transform: Any? = null // MediatorHolder or Callback

    private var logTag = ""
    private val description = "RPaging/DelegatedInvalidationPagingSource(tag=$tag)"

    private val invalidationCallback: () -> Unit = {
        invalidate()
    }

    /**
     * Stays at zero until the first load, which raises it to 1 and registers invalidationCallback.
     */
    private val invalidationCount = Counter(0)

    // Constructor 1: Mapped Mode
    constructor(
        source: PagingSource<Int, A>,
        transform: (A) -> Any,
        tag: String?,
    ) : this(source, tag) {
        mode = 1
        this.source = source as PagingSource<Int, Any>
        this.transform = transform
        logTag = "MapPagingSource(tag=$tag)"
    }

    // Constructor 2: Repository Mode (Remote Mediation)
    constructor(
        local: PagingSource<*, *>,
        remoteMediator: MediatorHolder,
        tag: String?
    ) : this(local, tag) {
        mode = 0
        this.source = local as PagingSource<Int, Any>
        this.transform = remoteMediator
        logTag = "RPaging/RepositoryOffsetLimitPagingSource2(tag = $tag):"
    }

    /**
     * Jump support follows the delegate whose invalidation this source mirrors.
     */
    override val jumpingSupported: Boolean
        get() = invalidationDelegate.jumpingSupported

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return if (mode == 0) {
            source!!.getRefreshKey(state)
        } else {
            refreshKeyFor(state)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return if (mode == 0) {
            loadRemote(params)
        } else {
            loadMapped(params)
        }
    }

    // Repository mode: load from the local source, then tell the mediator about it
    private suspend fun loadRemote(params: LoadParams<Int>): LoadResult<Int, Any> {
        Napier.d(logTag + " load key=" + params.key)

        // The delegate callback is registered once, on the first load, so that its invalidation
        // reaches this source.
        if (invalidationCount.isZero()) {
            invalidationCount.increment()
            invalidationDelegate.registerInvalidatedCallback(invalidationCallback)
        }
        val ret = source!!.load(params)
        (transform as MediatorHolder).apply {
            // The mediator is notified in a coroutine on its own scope, so the page is returned
            // without waiting for onPageLoaded.
            scope.launch {
                onPageLoaded(params)
            }
        }
        return ret
    }

    // Mapped mode: load from the source and map every loaded item
    private suspend fun loadMapped(params: LoadParams<Int>): LoadResult<Int, Any> {
        Napier.d("$logTag: load ${describeParams(params)}")

        if (invalidationCount.isZero()) {
            invalidationCount.increment()
            invalidationDelegate.registerInvalidatedCallback(invalidationCallback)
        }

        // Keys and placeholder counts are copied unchanged and only the data is mapped, so page
        // boundaries stay the same as in the wrapped source.
        return when (val result = source!!.load(params)) {
            is LoadResult.Page -> LoadResult.Page(
                data = result.data.map { (transform as Callback).invoke(it) },
                result.prevKey,
                result.nextKey,
                result.itemsBefore,
                result.itemsAfter
            )
            is LoadResult.Error -> {
                Napier.e("$logTag: ERROR loading ${describeParams(params)}: error", result.throwable)
                // Errors and invalid results are logged, then passed on as new results of the same
                // kind.
                LoadResult.Error(result.throwable)
            }
            is LoadResult.Invalid -> {
                Napier.e("$logTag: INVALID loading ${describeParams(params)}")
                LoadResult.Invalid()
            }
        }
    }
}
