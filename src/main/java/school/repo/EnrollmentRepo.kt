/*
 * Pages enrollments from the remote source and writes each fetched page into local storage. It
 * also queues locally stored enrollments for sending to the remote.
 */
package school.repo

import androidx.paging.PagingSource
import app.classes.EnrollmentDataSource
import batch.BatchWriter
import dataload.SchoolRef
import datasource.EnrollmentQuery
import datasource.RemoteEnrollmentSource
import paging.IPagingSourceFactory
import paging.source.PagingSourceFactory
import syncable.Syncable
import syncpolicy.SyncPolicy
import syncqueue.SyncItem
import syncqueue.SyncItemKind
import world.respect.datalayer.school.model.Enrollment

public class EnrollmentRepo(
    override val local: EnrollmentDataSource,
    override val remote: RemoteEnrollmentSource,
    syncPolicy: SyncPolicy,
    val batchWriter: BatchWriter,
) : RemoteEnrollmentSource, Syncable {

    override fun listAsPagingSource(
        loadParams: SchoolRef,
        listParams: EnrollmentQuery,
    ): IPagingSourceFactory<Int, Enrollment> {
        // The remote source is built once and reused for every page load.
        val remoteSource = remote.listAsPagingSource(loadParams, listParams).invoke()
        return PagingSourceFactory(
            { remoteLoadParams ->
                remoteSource.load(remoteLoadParams).also { loadResult ->
                    if (loadResult is PagingSource.LoadResult.Page) local.store(loadResult.data)
                }
            },
            local.listAsPagingSource(loadParams, listParams),
            null,
        )
    }

    /**
     * Local storage is written before the batch is queued, so queued items refer to rows that
     * already exist locally.
     */
    override suspend fun store(list: List<Enrollment>) {
        local.store(list)
        val timeNow = System.currentTimeMillis()
        // Queue the stored entities so they get sent to the remote
        batchWriter.write(list.map { SyncItem(0, SyncItemKind.ENROLLMENT, it.guid, timeNow, 0, 0L) })
    }
}
