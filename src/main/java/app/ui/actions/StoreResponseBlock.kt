package app.ui.actions

import app.cache.ReadAndCacheRunnable
import app.cache.interceptor.CacheInterceptor
import common.RequestWrapper
import integrity.IntegrityMode
import kotlinx.coroutines.CoroutineScope
import okhttp3.Response
import java.io.File
import java.security.MessageDigest
import kotlin.coroutines.Continuation

// Stores the response that the task read into partialFile. The digest is kept only when it covers
// the whole stored content: not for an encoded body, nor for a 206 appended to a resumed file.
class StoreResponseBlock(
    val store: CacheInterceptor,
    val request: RequestWrapper,
    val partialFile: File,
    val task: ReadAndCacheRunnable,
    val integrityMode: IntegrityMode,
    val digest: MessageDigest,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = task.second as Response
        val sha256 = digest.digest().takeIf { integrityMode == IntegrityMode.IDENTITY && response.code != 206 }
        store.cache.store(request.request, response, partialFile, sha256)
    }
}
