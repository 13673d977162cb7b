package app.di.modules

import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import app.cache.CacheDirProvider
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicInteger

class KtorNetworkModuleTest {
    private val hits = AtomicInteger()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/large") { exchange ->
            hits.incrementAndGet()
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { out -> repeat(64) { runCatching { out.write(ByteArray(8192)) } } }
        }
        createContext("/classes") { exchange ->
            hits.incrementAndGet()
            val body = """[{"guid":"c1","title":"Maths"}]""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val cacheDir = Files.createTempDirectory("net-cache").toFile()
    private val koin = koinApplication {
        modules(cacheStoreModule { cacheDir }, module { single<CacheDirProvider> { File(cacheDir, "tmp").apply { mkdirs() } } }, KtorNetworkModule)
    }.koin

    @After
    fun stop() {
        server.stop(0)
        koin.close()
        cacheDir.deleteRecursively()
    }

    @Test
    fun secondGetIsAnsweredFromTheCache() = runBlocking {
        val okHttp = koin.get<OkHttpClient>()
        assertEquals(30, okHttp.dispatcher.maxRequests)
        assertEquals(10, okHttp.dispatcher.maxRequestsPerHost)

        val client = koin.get<HttpClient>()
        val url = "http://127.0.0.1:${server.address.port}/classes"
        val first = client.get(url).bodyAsText()
        val second = client.get(url).bodyAsText()

        assertEquals("""[{"guid":"c1","title":"Maths"}]""", first)
        assertEquals(first, second)
        assertEquals(1, hits.get())
    }

    @Test
    fun bodyClosedBeforeItsEndIsNotCached() {
        val okHttp = koin.get<OkHttpClient>()
        val request = Request.Builder().url("http://127.0.0.1:${server.address.port}/large").build()
        okHttp.newCall(request).execute().use { it.body.source().readByteArray(10) }
        okHttp.newCall(request).execute().use { it.body.source().readByteArray(10) }

        assertEquals(2, hits.get())
    }
}
