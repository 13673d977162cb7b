/*
 * Tests OffsetLimitPagingSource against a local SchoolServer holding 45 classes, using an
 * OkHttp-backed Ktor client with JSON. Keys are offsets, and each page reports prevKey, nextKey
 * and itemsAfter based on the total count the server sends. The tests cover paging forward and
 * back, appending past the end, a missing total header, an unknown path, a conditional request and
 * failures. The server and client are closed after each test.
 */
package app.paging.offset

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import app.datasource.ClassFilter
import app.http.ClassHttpDataSource
import app.model.ClassModel
import dataload.SchoolRef
import errors.NotModifiedException
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.header
import io.ktor.http.Url
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import schoolserver.SchoolServer

class OffsetLimitPagingSourceTest {
    private val server = SchoolServer().apply {
        // Creates guids c0 through c44, all modified at 1 millisecond.
        repeat(45) { classes += ClassModel("c$it", "Class $it", "ACTIVE", "", Instant.fromEpochMilliseconds(1), Instant.fromEpochMilliseconds(0)) }
    }
    private val http = HttpClient(OkHttp) { install(ContentNegotiation) { json() } }
    private val remote = ClassHttpDataSource(Url(server.url), http)

    @After
    fun close() {
        server.close()
        http.close()
    }

    /**
     * Builds a source over server.url plus path that sends any given headers with each request.
     */
    private fun source(path: String = "classes", headers: Map<String, String> = emptyMap(), client: HttpClient = http) =
        OffsetLimitPagingSource<Int, List<ClassModel>, ClassModel, ClassModel>(
            { Url(server.url + path) }, client, remote.validationHelper, typeInfo<List<ClassModel>>(),
            { headers.forEach { (k, v) -> header(k, v) } },
        )

    private fun page(result: LoadResult<Int, ClassModel>) = result as LoadResult.Page<Int, ClassModel>

    @Test
    fun pagesOfTwentyFromFortyFiveClasses() = runBlocking {
        val source = remote.listAsPagingSource(SchoolRef(), ClassFilter()).invoke()
        // 45 items in pages of 20 give offsets 0, 20 and 40 with 20, 20 and 5 items. itemsAfter is
        // 25, 5 and 0, and there is no next key after the third page.
        val first = page(source.load(LoadParams.Refresh(null, 20, false)))
        val second = page(source.load(LoadParams.Append(first.nextKey!!, 20, false)))
        val third = page(source.load(LoadParams.Append(second.nextKey!!, 20, false)))
        assertEquals(listOf(20, 20, 5), listOf(first, second, third).map { it.data.size })
        assertEquals(listOf(null, 20, 40), listOf(first, second, third).map { it.prevKey })
        assertEquals(listOf(20, 40, null), listOf(first, second, third).map { it.nextKey })
        assertEquals(listOf(25, 5, 0), listOf(first, second, third).map { it.itemsAfter })
        assertEquals("c40", third.data.first().guid)
        // A prepend with key 40 loads the page that starts at offset 20, so it begins with c20.
        val back = page(source.load(LoadParams.Prepend(40, 20, false)))
        assertEquals("c20", back.data.first().guid)
    }

    @Test
    fun appendPastTheEndReloadsTheLastPage() = runBlocking {
        val source = source()
        source.load(LoadParams.Refresh(null, 20, false))
        // Offset 60 is past the 45 items, so the last 20 items, offsets 25 through 44, come back
        // with no next key.
        val last = page(source.load(LoadParams.Append(60, 20, false)))
        assertEquals((25 until 45).map { "c$it" }, last.data.map { it.guid })
        assertEquals(null, last.nextKey)
    }

    @Test
    fun aPageWithoutTheTotalKeepsTheTotalKnownBefore() = runBlocking {
        val noTotalAfterTheFirst = HttpClient(OkHttp) {
            install(ContentNegotiation) { json() }
            // The interceptor removes the X-Total-Count header from every response except the one
            // at offset 0.
            engine { addInterceptor { c -> c.proceed(c.request()).let { if (c.request().url.queryParameter("offset") == "0") it else it.newBuilder().removeHeader("X-Total-Count").build() } } }
        }
        val source = source(client = noTotalAfterTheFirst)
        source.load(LoadParams.Refresh(null, 20, false))
        val second = page(source.load(LoadParams.Append(20, 20, false)))
        noTotalAfterTheFirst.close()
        // The total of 45 from the first page still applies, giving a next offset of 40 with 5
        // items after.
        assertEquals(listOf(40, 5), listOf(second.nextKey, second.itemsAfter))
    }

    @Test
    fun unknownPathGivesAnEmptyPage() = runBlocking {
        // An unknown path produces an empty page with no next key rather than an error.
        val result = page(source("nothing").load(LoadParams.Refresh(null, 20, false)))
        assertTrue(result.data.isEmpty())
        assertEquals(null, result.nextKey)
    }

    @Test
    fun notModifiedAndFailuresAreErrors() = runBlocking {
        // Loads once, then reads the ETag from the metadata stored for that single result.
        val etag = source().let { s -> s.load(LoadParams.Refresh(null, 20, false)); (s.responseByResult.values.single() as dataload.DataLoadMetaInfo).headers!!["ETag"]!! }
        val notModified = source(headers = mapOf("If-None-Match" to etag)).load(LoadParams.Refresh(null, 20, false))
        // Sending the ETag back as If-None-Match makes the load return an error carrying
        // NotModifiedException.
        assertTrue((notModified as LoadResult.Error).throwable is NotModifiedException)
        server.classes += ClassModel("", "No guid", "ACTIVE", "", Instant.fromEpochMilliseconds(1), Instant.fromEpochMilliseconds(0))
        // The added class has an empty guid, and a load from offset 40, which reaches it, is
        // expected to give an error.
        assertTrue(source().load(LoadParams.Refresh(40, 20, false)) is LoadResult.Error)
        server.close()
        // With the server closed, the request fails and the source returns an error result instead
        // of throwing.
        assertTrue(source().load(LoadParams.Refresh(null, 20, false)) is LoadResult.Error)
    }
}
