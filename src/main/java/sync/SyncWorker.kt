package sync

import kotlinx.coroutines.Job

/** Runs the sync; job is the running sync, if any. */
class SyncWorker {
    var job: Job? = null
}
