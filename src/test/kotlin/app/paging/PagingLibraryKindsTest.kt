/*
 * Runs SuspendBlock over a PageFetcherSnapshot whose source returns one page of "a" and "b" with
 * no neighbouring keys. One test collects a block into a list and expects a single LoadStateUpdate
 * whose refresh state is Loading. The other wraps a different block in simpleChannelFlow and
 * expects the first Insert to carry that page, then expects a second collection of the same
 * snapshot to throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paging

import androidx.paging.LoadState
import androidx.paging.PageEvent
import androidx.paging.PageFetcherSnapshot
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.simpleChannelFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class PagingLibraryKindsTest {
    private val source = object : PagingSource<Int, String>() {
        override fun getRefreshKey(state: PagingState<Int, String>): Int? = null
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, String> = LoadResult.Page(listOf("a", "b"), null, null)
    }

    /**
     * Uses a page size of 2, no initial key and an empty flow, so the first load is a plain
     * refresh.
     */
    private fun snapshot() = PageFetcherSnapshot<Int, String>(null, source, PagingConfig(2), emptyFlow(), null, null) {}

    @Test
    fun loadStatesAreEmittedFromTheSnapshot() {
        val events = ArrayList<Any?>()
        // The collector appends every emitted event, and the test expects exactly one.
        runBlocking { SuspendBlock(21, null, null, null, snapshot())(FlowCollector<Any?> { events.add(it) }) }
        val update = events.single() as PageEvent.LoadStateUpdate<*>
        assertEquals(LoadState.Loading, update.source.refresh)
    }

    @Test
    fun pageEventsCarryTheFirstPageAndASecondCollectionThrows() {
        val snapshot = snapshot()
        val events = simpleChannelFlow<Any?> { SuspendBlock(20, null, null, null, snapshot)(this) }
        val insert = runBlocking { events.first { it is PageEvent.Insert<*> } } as PageEvent.Insert<*>
        assertEquals(listOf("a", "b"), insert.pages.single().data)
        // Both collections share one snapshot, and collecting it a second time is expected to fail
        // with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { runBlocking { events.first() } }
    }
}
