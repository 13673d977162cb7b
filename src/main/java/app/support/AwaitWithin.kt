package app.support

import androidx.concurrent.futures.await
import androidx.work.ListenableWorker
import com.google.common.util.concurrent.ListenableFuture

/** Awaits a future a worker handed out. */
suspend fun <T> awaitWithin(future: ListenableFuture<T>, worker: ListenableWorker): T = future.await()
