/*
 * Reads and writes persons in the school database, with each row keyed by idResolver's hash of the
 * guid. Single lookups and their flows answer Success, or a NOT_FOUND state. Lists page through
 * ClassQueryProvider kind 2, and the details list wraps that pager. updateLocal drops persons that
 * are not newer before store upserts the rest in one transaction.
 */
package app.classes

import androidx.paging.PagingSource
import androidx.room.withTransaction
import app.account.notFound
import app.model.Person
import app.shared.DataLayerSource
import app.shared.IdResolver
import dataload.DataLoadState
import dataload.NoDataLoadedState
import dataload.SchoolRef
import dataload.Success
import datasource.PersonQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import paging.IPagingSourceFactory
import paging.source.TransformingPagingSource
import world.respect.datalayer.db.RespectSchoolDatabase
import world.respect.datalayer.db.school.entities.PersonEntity
import world.respect.datalayer.school.model.PersonWithDisplayDetails

/** Persons in the local database, rows keyed by the hash of the guid. */
class PersonDataSourceDb(
    val database: RespectSchoolDatabase,
    val idResolver: IdResolver,
) : PersonDataSource, DataLayerSource {

    /**
     * A missing row gives NoDataLoadedState with reason NOT_FOUND, not null.
     */
    override suspend fun findByGuid(loadParams: SchoolRef, guid: String): DataLoadState<Person> =
        database.personDao().getByUidOrNull(idResolver.hash(guid))?.let { Success(it.toModel()) }
            ?: NoDataLoadedState.notFound()

    /**
     * Each emitted row is mapped on its own, so the flow turns to not-found when the row
     * disappears and back to Success when it returns.
     */
    override fun findByGuidAsFlow(guid: String): Flow<DataLoadState<Person>> =
        database.personDao().getByUidAsFlow(idResolver.hash(guid))
            .map { row -> row?.let { Success(it.toModel()) } ?: NoDataLoadedState.notFound() }

    @Suppress("UNCHECKED_CAST")
    override fun listAsPagingSource(loadParams: SchoolRef, listParams: PersonQuery) =
        IPagingSourceFactory { ClassQueryProvider(this, listParams, 2).invoke() as PagingSource<Int, Person> }

    @Suppress("UNCHECKED_CAST")
    override fun listDetailsAsPagingSource(loadParams: SchoolRef, listParams: PersonQuery) = IPagingSourceFactory {
        // Wraps a fresh person pager from listAsPagingSource, turning each Person into
        // PersonWithDisplayDetails.
        TransformingPagingSource(
            listAsPagingSource(loadParams, listParams).invoke(), { person: Person -> PersonWithDisplayDetails(person) },
            "persondb-details",
        ) as PagingSource<Int, PersonWithDisplayDetails>
    }

    override suspend fun store(list: List<Person>) = database.withTransaction {
        database.personDao().upsert(list.map {
            // The stored time is copied from the person as given. Unlike syncEnrollments, no new
            // stored time is set here.
            PersonEntity(it.guid, idResolver.hash(it.guid), it.firstName, it.lastName, it.username, it.lastModified, it.stored)
        })
    }

    /** Rows from the remote side are written only when they are newer than the stored copy. */
    override suspend fun updateLocal(list: List<Person>) = store(list.filter { person ->
        database.personDao().getByUidOrNull(idResolver.hash(person.guid))?.let { person.lastModified > it.lastModified } ?: true
    })
}
