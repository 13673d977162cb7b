/*
 * Checks TransformingPagingSource around a fixed PagingSource. The wrapper maps each loaded item,
 * copies the page keys and the counts of items before and after, passes an Error through with the
 * same throwable, and turns invalid when its delegate is invalidated.
 */
package paging.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TransformingPagingSourceTest {
    /**
     * Words returns its fixed result for any load params and offers no refresh key.
     */
    private class Words(val result: LoadResult<Int, String>) : PagingSource<Int, String>() {
        override fun getRefreshKey(state: PagingState<Int, String>): Int? = null
        override suspend fun load(params: LoadParams<Int>) = result
    }

    /**
     * A refresh load with no key, a load size of 2 and placeholders off.
     */
    private val refresh = PagingSource.LoadParams.Refresh<Int>(null, 2, false)

    @Test
    fun mapsPagesKeepsErrorsAndFollowsTheDelegatesInvalidation() = runBlocking {
        val words = Words(PagingSource.LoadResult.Page(listOf("a", "bcd"), null, 2, 0, 3))
        val lengths = TransformingPagingSource(words, { word: String -> word.length }, "lengths")
        val page = lengths.load(refresh) as PagingSource.LoadResult.Page
        // Each word maps to its length: "a" becomes 1 and "bcd" becomes 3.
        assertEquals(listOf(1, 3), page.data)
        assertEquals(listOf(null, 2, 0, 3), listOf(page.prevKey, page.nextKey, page.itemsBefore, page.itemsAfter))
        words.invalidate()
        // Invalidating only the delegate must also invalidate the wrapper.
        assertTrue(lengths.invalid)

        val failure = IOException("disk")
        val failed = TransformingPagingSource(Words(PagingSource.LoadResult.Error(failure)), { word: String -> word }, null)
        // The error comes through unchanged as the same IOException object.
        assertEquals(failure, (failed.load(refresh) as PagingSource.LoadResult.Error).throwable)
    }
}
