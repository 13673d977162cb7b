/*
 * Repository for persons that serves reads from local storage and keeps it filled from the remote.
 * Single and flow reads sync remote results into local the same way ClassRepo does. When the
 * person list is filtered by class, each page load also fetches a matching enrollment page and
 * stores it into the enrollment repo's local side. Stored persons are queued for upload.
 */
package school.repo

import androidx.paging.PagingSource
import app.classes.PersonDataSource
import batch.BatchWriter
import dataload.DataLoadState
import dataload.SchoolRef
import dataloadext.mergeFlows
import datasource.EnrollmentQuery
import datasource.PersonQuery
import datasource.RemotePersonSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import paging.IPagingSourceFactory
import paging.source.PagingSourceFactory
import sync.syncRemoteResult
import syncable.Syncable
import syncpolicy.SyncPolicy
import syncqueue.SyncItem
import syncqueue.SyncItemKind
import world.respect.datalayer.school.model.Person
import world.respect.datalayer.school.model.PersonWithDisplayDetails

public class PersonRepo(
    override val local: PersonDataSource,
    override val remote: RemotePersonSource,
    val syncPolicy: SyncPolicy,
    val batchWriter: BatchWriter,
    val enrollmentDataSourceRepository: EnrollmentRepo,
) : RemotePersonSource, Syncable {

    override suspend fun findByGuid(loadParams: SchoolRef, guid: String): DataLoadState<Person> {
        val remoteResult = remote.findByGuid(loadParams, guid)
        syncRemoteResult(local, remoteResult, syncPolicy)
        return local.findByGuid(loadParams, guid)
    }

    override fun findByGuidAsFlow(guid: String): Flow<DataLoadState<Person>> = mergeFlows(
        local.findByGuidAsFlow(guid),
        remote.findByGuidAsFlow(guid).onEach { remoteResult ->
            syncRemoteResult(local, remoteResult, syncPolicy)
        }
    )

    override fun listAsPagingSource(
        loadParams: SchoolRef,
        listParams: PersonQuery,
    ): IPagingSourceFactory<Int, Person> {
        // Both remote sources are built once, when the factory is made, and reused for every load.
        val remoteSource = remote.listAsPagingSource(loadParams, listParams).invoke()
        // Enrollments are only loaded alongside persons when the list is filtered by class
        val enrollmentRemoteSource = listParams.classGuid?.let { classGuid ->
            enrollmentDataSourceRepository.remote.listAsPagingSource(
                loadParams, EnrollmentQuery(classGuid = classGuid)
            ).invoke()
        }
        // Each load first fetches enrollments with the same page parameters as persons, then
        // fetches persons; only the person result is returned.
        return PagingSourceFactory(
            { remoteLoadParams ->
                enrollmentRemoteSource?.load(remoteLoadParams)?.also { enrollmentResult ->
                    if (enrollmentResult is PagingSource.LoadResult.Page) {
                        // Enrollments go straight into the local enrollment store, not through
                        // EnrollmentRepo.store, so no sync items are queued for them.
                        enrollmentDataSourceRepository.local.store(enrollmentResult.data)
                    }
                }
                // Errors from the enrollment load are ignored here; this person load decides what
                // the pager gets.
                remoteSource.load(remoteLoadParams).also { loadResult ->
                    if (loadResult is PagingSource.LoadResult.Page) local.updateLocal(loadResult.data)
                }
            },
            local.listAsPagingSource(loadParams, listParams),
            "Repo.listAsPaging",
        )
    }

    /**
     * Like ClassRepo.store, the write goes to local first and then one SyncItem per person is
     * queued, all with the same timestamp.
     */
    override suspend fun store(list: List<Person>) {
        local.store(list)
        val timeNow = System.currentTimeMillis()
        // Queue the stored entities so they get sent to the remote
        batchWriter.write(list.map { SyncItem(0, SyncItemKind.PERSON, it.guid, timeNow, 0, 0L) })
    }

    /**
     * Unlike listAsPagingSource, this builds a new remote paging source on every load and never
     * writes the fetched details into local.
     */
    override fun listDetailsAsPagingSource(
        loadParams: SchoolRef,
        listParams: PersonQuery,
    ): IPagingSourceFactory<Int, PersonWithDisplayDetails> {
        return PagingSourceFactory(
            { remoteLoadParams ->
                remote.listDetailsAsPagingSource(loadParams, listParams).invoke().load(remoteLoadParams)
            },
            local.listDetailsAsPagingSource(loadParams, listParams),
            "Repo.listDetailsAsPaging",
        )
    }
}
