// Stands in for androidx.work's WorkForegroundUpdater (AAR only): records the notice each running worker shows.
package androidx.work.impl.utils

import android.content.Context
import androidx.work.ForegroundInfo
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID

class WorkForegroundUpdater {
    val foreground = HashMap<UUID, ForegroundInfo>()

    fun setForegroundAsync(context: Context, id: UUID, info: ForegroundInfo): ListenableFuture<Void?> {
        foreground[id] = info
        return Futures.immediateFuture(null)
    }
}
