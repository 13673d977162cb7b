package world.respect.datalayer.db

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlin.math.max
import kotlin.math.min
import support.refreshKeyFor

/**
 * Pages the rows of one query by offset and limit. A write to the table invalidates the source,
 * so the pager builds a new one. A page with rows always offers the key after them, so the pager
 * asks past the last stored row (where a repository's mediator fetches the next remote page); an
 * empty page ends the list.
 */
class QueryPagingSource<T : Any>(
    private val database: RespectSchoolDatabase,
    private val table: String,
    private val sql: String,
    private val args: List<Any?>,
    private val read: (Cursor) -> T,
) : PagingSource<Int, T>() {

    private val observer: (String) -> Unit = { if (it == table) invalidate() }

    init {
        database.addObserver(observer)
        registerInvalidatedCallback { database.removeObserver(observer) }
    }

    override val jumpingSupported: Boolean get() = true

    override fun getRefreshKey(state: PagingState<Int, T>): Int? = refreshKeyFor(state)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val key = params.key ?: 0
        val offset = if (params is LoadParams.Prepend) max(0, key - params.loadSize) else key
        val limit = if (params is LoadParams.Prepend) min(key, params.loadSize) else params.loadSize
        val total = database.query("SELECT COUNT(*) FROM ($sql)", args) { it.getInt(0) }.first()
        val items = database.query("$sql LIMIT ? OFFSET ?", args + listOf(limit, offset), read)
        if (invalid) return LoadResult.Invalid()
        val end = offset + items.size
        return LoadResult.Page(
            items,
            if (offset > 0) offset else null,
            if (items.isNotEmpty()) end else null,
            offset,
            max(0, total - end),
        )
    }
}
