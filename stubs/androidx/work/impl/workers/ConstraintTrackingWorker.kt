// Stands in for androidx.work's ConstraintTrackingWorker (AAR only): runs a delegate worker while its constraints hold.
package androidx.work.impl.workers

import androidx.concurrent.futures.await
import androidx.work.ListenableWorker
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec

class ConstraintTrackingWorker {
    suspend fun runWorker(delegate: ListenableWorker, tracker: WorkConstraintsTracker, spec: WorkSpec): Any? =
        delegate.startWork().await()
}
