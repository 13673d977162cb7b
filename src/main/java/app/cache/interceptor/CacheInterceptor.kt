package app.cache.interceptor

import app.cache.CacheDirProvider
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
import java.io.FilterInputStream
import java.io.PipedInputStream
import java.io.PipedOutputStream
import kotlin.concurrent.thread

// Answers a GET from the cache when it holds the URL; otherwise a 200 response's body is read on a
// worker thread into a partial file and a pipe, the caller reads the pipe, and the response is
// stored once the body is complete.
class CacheInterceptor(
    val cache: HttpCacheStore,
    val partialDir: () -> CacheDirProvider,
    val logger: InterceptorLogger?,
    val json: Json,
) : Interceptor {
    val logPrefix = "CacheInterceptor"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.method != "GET") return chain.proceed(request)
        cache.retrieve(request)?.let { return it }
        val response = chain.proceed(request)
        if (response.code != 200) return response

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
