package pagers

import paging.IPagingSourceFactory

/** Makes a new paging source from [factory] each time the pager asks. */
class PagingSourceSupplier(val kind: Int, val factory: IPagingSourceFactory<*, *>) : () -> Any {
    override fun invoke(): Any = factory.invoke()
}
