/*
 * Tests MergedFlow built from an in-memory local source and from a SchoolServer reached through a
 * Ktor client. merge emits local items first, then remote ones, and stores the remote ones
 * locally. fetch tries the local source, falls back to the remote one, and stores only items it
 * found. A fetch of the server's bare classes URL gives NOT_FOUND.
 */
package app.bridge

import app.account.notFound
import app.data.Found
import app.data.Scope
import app.local.LocalFlow
import app.model.ClassModel
import app.readers.Reader
import app.sources.Collector
import app.sources.Source
import dataload.DataLoadState
import dataload.HttpError
import dataload.HttpStatus
import dataload.NoDataLoadedState
import dataload.Success
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.http.Url
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import schoolserver.SchoolServer

class MergedFlowTest {
    private val server = SchoolServer()
    /**
     * ContentNegotiation with json lets body decode the server's JSON into a List of ClassModel.
     */
    private val http = HttpClient(OkHttp) { install(ContentNegotiation) { json() } }
    private val collector = object : Collector {}

    /**
     * Runs after each test so that the server and the client are closed every time.
     */
    @After
    fun close() {
        server.close()
        http.close()
    }

    /**
     * The guid is used for both of the first two fields, and both timestamps are fixed at 1 ms.
     */
    private fun clazz(guid: String) = ClassModel(guid, guid, "ACTIVE", "", Instant.fromEpochMilliseconds(1), Instant.fromEpochMilliseconds(1))

    /** Items kept in memory, found by the last segment of their URL. */
    private class MemoryLocal(val items: MutableList<Any?>) : LocalFlow {
        // Emits from a copy, so items stored while the flow is collected do not disturb the pass
        // under way.
        override fun merge(scope: Scope, collector: Collector) = flow { items.toList().forEach { emit(it) } }
        // Matches the URL's last segment against guid, so ".../classes/l1" finds l1. A miss gives
        // notFound.
        override suspend fun fetch(url: Url): DataLoadState<Any?> =
            items.firstOrNull { (it as ClassModel).guid == url.segments.last() }?.let { Success(it) } ?: NoDataLoadedState.notFound()
        override suspend fun store(items: List<Any?>) {
            this.items.addAll(items)
        }
    }

    @Test
    fun mergeEmitsLocalThenRemoteItemsAndStoresTheRemoteOnes() = runBlocking {
        server.classes += listOf(clazz("r1"), clazz("r2"))
        // The remote side reads the server's class list over HTTP.
        val remote = MergedFlow(http, Reader { client -> client.get(server.url + "classes").body<List<ClassModel>>() })
        val local = MemoryLocal(mutableListOf(clazz("l1")))
        val merged = MergedFlow(local, remote).merge(Scope(0), collector).toList()
        assertEquals(listOf("l1", "r1", "r2"), merged.map { (it as ClassModel).guid })
        // After merging, the local store holds its own item plus both remote ones, in emitted
        // order.
        assertEquals(listOf("l1", "r1", "r2"), local.items.map { (it as ClassModel).guid })
    }

    @Test
    fun fetchTriesLocalFirstAndStoresOnlyFoundRemoteItems() = runBlocking {
        val local = MemoryLocal(mutableListOf(clazz("l1")))
        val remote = object : Source {
            override fun merge(scope: Scope, collector: Collector) = flow<Any?> {}
            override suspend fun fetch(url: Url): DataLoadState<Any?> =
                if (url.segments.last() == "r1") Success(clazz("r1")) else HttpError(HttpStatus.NOT_FOUND)
        }
        val merged = MergedFlow(local, remote)
        assertEquals("l1", ((merged.fetch(Url("http://school/classes/l1")) as Found).item as ClassModel).guid)
        assertTrue(merged.fetch(Url("http://school/classes/r1")) is Found)
        // x is missing in both sources, so the remote HttpError is passed through.
        assertTrue(merged.fetch(Url("http://school/classes/x")) is HttpError)
        // Only the found remote item r1 was stored; nothing was stored for x.
        assertEquals(listOf("l1", "r1"), local.items.map { (it as ClassModel).guid })
    }

    @Test
    fun remoteFetchReadsTheItemsPathOfTheServer() = runBlocking {
        // The Reader returns an empty list, so the outcome below comes from fetch against the
        // server's URL.
        val remote = MergedFlow(http, Reader { emptyList() })
        val result = remote.fetch(Url(server.url + "classes"))
        assertEquals(HttpStatus.NOT_FOUND, (result as HttpError).status)
    }
}
