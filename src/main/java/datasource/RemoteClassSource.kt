package datasource

import dataload.DataLoadState
import dataload.SchoolRef
import kotlinx.coroutines.flow.Flow
import paging.IPagingSourceFactory
import world.respect.datalayer.school.model.Class

/** Classes: find by guid (once or as a flow), page a list, store. */
interface RemoteClassSource : WritableDataSource<Class> {
    suspend fun findByGuid(loadParams: SchoolRef, guid: String): DataLoadState<Class>
    fun findByGuidAsFlow(guid: String): Flow<DataLoadState<Class>>
    fun listAsPagingSource(loadParams: SchoolRef, listParams: ClassQuery): IPagingSourceFactory<Int, Class>
}
