/*
 * Exercises the OkHttp-side ReadAndCacheRunnable against a real HttpCacheStore and
 * CacheInterceptor in a temporary directory. Each test runs the runnable on the test thread with a
 * request, a response and a PipedOutputStream connected to pipe. It then inspects the pipe, the
 * store, the tmp folder and any partial file named by the X-Interceptor-Partial-File header. The
 * cases are a full 200 body, a 206 appended to a resumed file, a cancelled call, a tampered stored
 * body, and a source that fails on read. All files live under one directory that is removed after
 * each test.
 */
package app.cache

import app.cache.interceptor.CacheInterceptor
import app.cache.logging.InterceptorLogger
import kotlinx.serialization.json.Json
import net.InterceptedCall
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.File
import java.io.IOException
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.nio.file.Files

class ReadAndCacheRunnableTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own directory and store.
     */
    private val dir = Files.createTempDirectory("read-cache").toFile()
    private val store = HttpCacheStore(File(dir, "http"))
    /**
     * The lambda names the temporary-files folder; tests later check it is empty, or that no open
     * handle points into it.
     */
    private val interceptor = CacheInterceptor(store, { File(dir, "tmp") }, InterceptorLogger(), Json)
    /**
     * The runnable writes on the test thread with no reader draining the pipe, so each body must
     * fit in this 4096-byte buffer. pipe.readBytes only returns at end of stream, so the test also
     * relies on the writer being closed.
     */
    private val pipe = PipedInputStream(4096)

    @After
    fun clean() {
        dir.deleteRecursively()
    }

    /**
     * The optional header carries the path of the partly downloaded file that a 206 response
     * continues.
     */
    private fun request(partialFile: File? = null) = Request.Builder().url("http://127.0.0.1/people")
        .apply { partialFile?.let { header("X-Interceptor-Partial-File", it.path) } }.build()

    /**
     * Every response carries ETag "v2", which the cancelled test later finds saved beside the
     * partial path.
     */
    private fun response(request: Request, code: Int, body: String) = Response.Builder().request(request)
        .protocol(Protocol.HTTP_1_1).code(code).message("OK").header("ETag", "\"v2\"")
        .body(body.toResponseBody()).build()

    @Test
    fun responseLandsInTheCacheAndThePipeAndThePartialFileIsGone() {
        val request = request()
        ReadAndCacheRunnable(interceptor, InterceptedCall(request), response(request, 200, "people"), PipedOutputStream(pipe), 1).run()

        assertEquals("people", pipe.readBytes().decodeToString())
        assertEquals("people", store.retrieve(request)!!.body.string())
        // After a complete 200 read, nothing is left in the tmp folder.
        assertEquals(emptyList<String>(), File(dir, "tmp").list().orEmpty().toList())
    }

    @Test
    fun partialContentIsAppendedToTheResumedFile() {
        val partial = File(dir, "resume").apply { writeText("peo") }
        val request = request(partial)
        // The local file holds bytes 0–2 ("peo") and the 206 supplies bytes 3–5 ("ple") of a
        // 6-byte whole, so the stored entry must read "people".
        val partialResponse = response(request, 206, "ple").newBuilder().header("Content-Range", "bytes 3-5/6").header("Content-Length", "3").build()
        ReadAndCacheRunnable(interceptor, InterceptedCall(request), partialResponse, PipedOutputStream(pipe), 1).run()

        val stored = store.retrieve(request)!!
        // The merged entry is stored as a plain 200 with Content-Length 6 and no Content-Range.
        assertEquals(listOf(200, "6", null), listOf(stored.code, stored.header("Content-Length"), stored.header("Content-Range")))
        assertEquals("people", stored.body.string())
        assertFalse(partial.exists())
        assertFalse(File(dir, "resume.json").exists())
    }

    @Test
    fun cancelledReadStoresNothingAndKeepsTheValidators() {
        val partial = File(dir, "resume").apply { writeText("peo") }
        val request = request(partial)
        // The call is marked cancelled before the runnable starts reading.
        val call = InterceptedCall(request).apply { canceled = true }
        ReadAndCacheRunnable(interceptor, call, response(request, 206, "ple"), PipedOutputStream(pipe), 1).run()

        assertNull(store.retrieve(request))
        assertFalse(partial.exists())
        // The response's ETag is written as JSON next to the partial path. lastModified is null
        // because these responses carry no Last-Modified header.
        assertEquals("""{"etag":"\"v2\"","lastModified":null}""", File(dir, "resume.json").readText())
    }

    @Test
    fun corruptedCacheEntryIsNotServed() {
        val request = request()
        ReadAndCacheRunnable(interceptor, InterceptedCall(request), response(request, 200, "people"), PipedOutputStream(pipe), 1).run()
        // Overwrites the single stored .body file so that its contents no longer match what was
        // stored.
        File(dir, "http").listFiles { f -> f.name.endsWith(".body") }!!.single().writeText("tampered")

        assertNull(store.retrieve(request))
    }

    @Test
    fun failedReadClosesThePartialFile() {
        val request = request()
        // A source whose every read throws, so the body fails on its first read.
        val broken = object : ForwardingSource(Buffer()) { override fun read(sink: Buffer, byteCount: Long): Long = throw IOException("reset") }
        val response = response(request, 200, "").newBuilder().body(broken.buffer().asResponseBody()).build()
        assertThrows(IOException::class.java) { ReadAndCacheRunnable(interceptor, InterceptedCall(request), response, PipedOutputStream(pipe), 1).run() }
        // Collects the targets of this process's open descriptors from /proc/self/fd, which exists
        // on Linux. Links that cannot be read are skipped.
        val open = File("/proc/self/fd").listFiles()!!.mapNotNull { runCatching { Files.readSymbolicLink(it.toPath()).toString() }.getOrNull() }
        // After the failure, no descriptor may still point into the tmp folder.
        assertEquals(emptyList<String>(), open.filter { File(dir, "tmp").path in it })
    }
}
