package syncpolicy

import dataload.DataLoadState
import dataload.Placeholder
import dataload.Success

/** Which remote results are written to the local store: real data only, never a placeholder. */
class SyncPolicy {
    fun accepts(remote: DataLoadState<*>): Boolean = remote is Success && remote.source !is Placeholder
}
