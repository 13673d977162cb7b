package sync

import dataload.DataLoadState
import dataload.Success
import datasource.WritableDataSource
import syncpolicy.SyncPolicy

/** Writes a remote result into the local store when the policy accepts it. */
suspend fun <T> syncRemoteResult(local: WritableDataSource<T>, remote: DataLoadState<T>, syncPolicy: SyncPolicy) {
    if (remote is Success && syncPolicy.accepts(remote)) local.updateLocal(listOf(remote.data))
}
