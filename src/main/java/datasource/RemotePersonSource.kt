package datasource

import dataload.DataLoadState
import dataload.SchoolRef
import kotlinx.coroutines.flow.Flow
import paging.IPagingSourceFactory
import world.respect.datalayer.school.model.Person
import world.respect.datalayer.school.model.PersonWithDisplayDetails

/** Persons: find by guid (once or as a flow), page a list or a list with display details, store. */
interface RemotePersonSource : WritableDataSource<Person> {
    suspend fun findByGuid(loadParams: SchoolRef, guid: String): DataLoadState<Person>
    fun findByGuidAsFlow(guid: String): Flow<DataLoadState<Person>>
    fun listAsPagingSource(loadParams: SchoolRef, listParams: PersonQuery): IPagingSourceFactory<Int, Person>
    fun listDetailsAsPagingSource(
        loadParams: SchoolRef,
        listParams: PersonQuery,
    ): IPagingSourceFactory<Int, PersonWithDisplayDetails>
}
