// Stands in for androidx.work's ListenableWorker (AAR only): a unit of work with an id and an optional foreground notice.
package androidx.work

import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID

abstract class ListenableWorker(val id: UUID = UUID.randomUUID()) {
    abstract val foregroundInfoAsync: ListenableFuture<ForegroundInfo?>

    abstract fun startWork(): ListenableFuture<Any?>
}
