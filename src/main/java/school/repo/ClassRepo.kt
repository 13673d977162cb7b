/*
 * Keeps a local class store filled from a remote source and answers reads from the local side.
 * Single reads ask the remote first, hand that result to syncRemoteResult with the sync policy,
 * then return the local copy. The flow read merges the local flow with a remote flow that writes
 * each emission into local as it passes. Paging loads remote pages and copies each page into
 * local. Writes go to local first and are then queued as sync items.
 */
package school.repo

import androidx.paging.PagingSource
import app.classes.ClassRepository
import batch.BatchWriter
import dataload.DataLoadState
import dataload.SchoolRef
import dataloadext.mergeFlows
import datasource.ClassQuery
import datasource.RemoteClassSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import paging.IPagingSourceFactory
import paging.source.PagingSourceFactory
import sync.syncRemoteResult
import syncable.Syncable
import syncpolicy.SyncPolicy
import syncqueue.SyncItem
import syncqueue.SyncItemKind
import world.respect.datalayer.school.model.Class

public class ClassRepo(
    override val local: ClassRepository,
    override val remote: RemoteClassSource,
    val syncPolicy: SyncPolicy,
    val batchWriter: BatchWriter,
) : RemoteClassSource, Syncable {

    /**
     * The caller always gets the local result, even when the remote call fails; any fallback on
     * failure is up to syncRemoteResult.
     */
    override suspend fun findByGuid(loadParams: SchoolRef, guid: String): DataLoadState<Class> {
        val remoteResult = remote.findByGuid(loadParams, guid)
        syncRemoteResult(local, remoteResult, syncPolicy)
        return local.findByGuid(loadParams, guid)
    }

    override fun findByGuidAsFlow(guid: String): Flow<DataLoadState<Class>> = mergeFlows(
        local.findByGuidAsFlow(guid),
        remote.findByGuidAsFlow(guid).onEach { remoteResult ->
            syncRemoteResult(local, remoteResult, syncPolicy)
        }
    )

    override fun listAsPagingSource(
        loadParams: SchoolRef,
        listParams: ClassQuery,
    ): IPagingSourceFactory<Int, Class> {
        // The remote paging source is built once, here, and every load made through the returned
        // factory reuses it.
        val remoteSource = remote.listAsPagingSource(loadParams, listParams).invoke()
        // Only a Page result is copied into local; error and other results go back to the pager
        // without touching local.
        return PagingSourceFactory(
            { remoteLoadParams ->
                remoteSource.load(remoteLoadParams).also { loadResult ->
                    if (loadResult is PagingSource.LoadResult.Page) local.updateLocal(loadResult.data)
                }
            },
            local.listAsPagingSource(loadParams, listParams),
            "ClassRepo.listAsPagingSource",
        )
    }

    override suspend fun store(list: List<Class>) {
        local.store(list)
        // One timestamp is shared by every item queued in this call.
        val timeNow = System.currentTimeMillis()
        // Queue the stored entities so they get sent to the remote
        batchWriter.write(list.map { SyncItem(0, SyncItemKind.CLASS, it.guid, timeNow, 0, 0L) })
    }
}
