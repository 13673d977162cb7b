package app.cache.interceptor

import app.cache.HttpCacheStore
import app.cache.ReadAndCacheRunnable
import app.cache.logging.InterceptorLogger
import kotlinx.serialization.json.Json
import net.InterceptedCall
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.buffer
import okio.source
import java.io.File
import java.io.FilterInputStream
import java.io.PipedInputStream
import java.io.PipedOutputStream
import kotlin.concurrent.thread

// A GET whose URL the cache holds is asked again with the stored ETag and Last-Modified (unless the
// caller sent validators of its own): a 304 is answered from the cache. A 200 response's body (or a
// resumed request's 206) is read on a worker thread into a partial file and a pipe, the caller reads the pipe, and the
// response is stored, replacing the entry, once the body is complete.
class CacheInterceptor(
    val cache: HttpCacheStore,
    val partialDir: () -> File,
    val logger: InterceptorLogger?,
    val json: Json,
) : Interceptor {
    val logPrefix = "CacheInterceptor"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.method != "GET") return chain.proceed(request)
        val callerValidates = request.header("If-None-Match") != null || request.header("If-Modified-Since") != null
        val cached = if (callerValidates) null else cache.retrieve(request)
        val response = chain.proceed(request.newBuilder().apply {
            cached?.header("ETag")?.let { header("If-None-Match", it) }
            cached?.header("Last-Modified")?.let { header("If-Modified-Since", it) }
        }.build())
        if (response.code == 304 && cached != null) return cached.also { response.close() }
        cached?.close()
        // A 206 answers a resumed request: the task appends it to the named partial file and stores the whole.
        if (response.code != 200 && (response.code != 206 || request.header("X-Interceptor-Partial-File") == null)) return response

        val call = InterceptedCall(request)
        val pipe = PipedInputStream(PIPE_SIZE)
        val task = ReadAndCacheRunnable(this, call, response, PipedOutputStream(pipe), 1)
        // The task logs its own failure; the reader then sees the pipe break.
        thread(isDaemon = true, name = "$logPrefix ${request.url}") { runCatching { task.run() } }
        // A reader that closes the body early cancels the task, so nothing is stored.
        val body = object : FilterInputStream(pipe) {
            override fun close() {
                call.canceled = true
                super.close()
            }
        }
        return response.newBuilder()
            .body(body.source().buffer().asResponseBody(response.body.contentType(), response.body.contentLength()))
            .build()
    }

    companion object {
        const val PIPE_SIZE = 64 * 1024
    }
}
