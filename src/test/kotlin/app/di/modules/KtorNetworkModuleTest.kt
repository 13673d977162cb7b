/*
 * Puts cacheStoreModule, a tmp-folder File single and KtorNetworkModule into a standalone Koin
 * application and points the resulting clients at a local JDK HttpServer. /classes answers with an
 * ETag equal to the body's byte length, and returns 304 when If-None-Match matches. /resume sends
 * a 206 continuation, and /large streams a body far longer than the tests read. The tests check
 * dispatcher limits, ETag revalidation, storing a resumed download whole, and that a body closed
 * early is not cached.
 */
package app.di.modules

import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import app.cache.HttpCacheStore
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicInteger

class KtorNetworkModuleTest {
    private val hits = AtomicInteger()
    private val notModified = AtomicInteger()
    private var classes = """[{"guid":"c1","title":"Maths"}]"""
    /**
     * Port 0 lets the system choose a free port, which the tests read back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/large") { exchange ->
            hits.incrementAndGet()
            exchange.sendResponseHeaders(200, 0)
            // A length of 0 makes the response chunked; the handler writes 64 × 8192 = 524288
            // bytes. runCatching ignores write errors once the client has closed after reading ten
            // bytes.
            exchange.responseBody.use { out -> repeat(64) { runCatching { out.write(ByteArray(8192)) } } }
        }
        createContext("/resume") { exchange ->
            exchange.responseHeaders.add("Content-Range", "bytes 15-35/36")
            // Bytes 15–35 of 36 make 36 − 15 = 21 bytes. The 15-character text in the partial file
            // covers the rest.
            exchange.sendResponseHeaders(206, 21)
            exchange.responseBody.use { it.write("-and-the-rest-of-it!!".toByteArray()) }
        }
        createContext("/classes") { exchange ->
            hits.incrementAndGet()
            val body = classes.toByteArray()
            // The tag is the body's length in quotes, so a body of a different length gets a
            // different tag.
            exchange.responseHeaders.add("ETag", "\"${body.size}\"")
            if (exchange.requestHeaders.getFirst("If-None-Match") == "\"${body.size}\"") {
                notModified.incrementAndGet()
                // A length of -1 means no body; the exchange is closed without writing one.
                return@createContext exchange.sendResponseHeaders(304, -1).also { exchange.close() }
            }
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val cacheDir = Files.createTempDirectory("net-cache").toFile()
    private val koin = koinApplication {
        // koinApplication builds a container apart from the global context, so close releases it
        // without stopKoin.
        modules(cacheStoreModule { cacheDir }, module { single<File> { File(cacheDir, "tmp").apply { mkdirs() } } }, KtorNetworkModule)
    }.koin

    @After
    fun stop() {
        server.stop(0)
        koin.close()
        cacheDir.deleteRecursively()
    }

    @Test
    fun storedGetIsRevalidatedWithItsETag() = runBlocking {
        val okHttp = koin.get<OkHttpClient>()
        assertEquals(30, okHttp.dispatcher.maxRequests)
        assertEquals(10, okHttp.dispatcher.maxRequestsPerHost)

        val client = koin.get<HttpClient>()
        val url = "http://127.0.0.1:${server.address.port}/classes"
        val first = client.get(url).bodyAsText()
        val second = client.get(url).bodyAsText()

        assertEquals("""[{"guid":"c1","title":"Maths"}]""", first)
        assertEquals(first, second)
        classes = """[{"guid":"c1","title":"Maths"},{"guid":"c2","title":"Art"}]"""
        assertEquals(classes, client.get(url).bodyAsText())
        // The JSON is ASCII, so its character length equals the byte count the server uses for the
        // tag.
        assertEquals(304, client.get(url) { header("If-None-Match", "\"${classes.length}\"") }.status.value)
        // Every GET reaches the server. The first gets 200, and the second is revalidated with the
        // stored tag and gets 304. The third gets 200, because the longer body has a new tag. The
        // fourth sends the matching tag itself and gets 304. That makes four hits, two of them
        // 304.
        assertEquals(listOf(4, 2), listOf(hits.get(), notModified.get()))
    }

    @Test
    fun resumedDownloadIsAppendedAndStoredWhole() {
        val partial = File(cacheDir, "part").apply { writeText("the-first-bytes") }
        val request = Request.Builder().url("http://127.0.0.1:${server.address.port}/resume")
            .header("Range", "bytes=15-").header("X-Interceptor-Partial-File", partial.path).build()
        koin.get<OkHttpClient>().newCall(request).execute().use { assertEquals(206, it.code); it.body.string() }

        val stored = koin.get<HttpCacheStore>().retrieve(request)!!
        // The stored entry joins the 15 local bytes and the 21 received into a single 200 body of
        // 36 bytes.
        assertEquals(listOf(200, "the-first-bytes-and-the-rest-of-it!!"), listOf(stored.code, stored.body.string()))
    }

    @Test
    fun bodyClosedBeforeItsEndIsNotCached() {
        val okHttp = koin.get<OkHttpClient>()
        val request = Request.Builder().url("http://127.0.0.1:${server.address.port}/large").build()
        // Only 10 of the 524288 bytes are read before the response is closed.
        okHttp.newCall(request).execute().use { it.body.source().readByteArray(10) }
        okHttp.newCall(request).execute().use { it.body.source().readByteArray(10) }

        // Both calls reached the server, so the first, incomplete body was not served from the
        // cache.
        assertEquals(2, hits.get())
    }
}
