/*
 * Declares the local class store's reads, paged listing and writes, and maps the repository's
 * names onto them through default members. Lookups return load states. Writes either go straight
 * through updateClasses or merge through syncClasses. updateLocal casts the store to
 * ClassRepository, so it works only when the implementing object is one.
 */
package app.datasource

import androidx.room.withTransaction
import app.account.DataLoadState
import app.account.DataReadyState
import app.account.NoDataLoadedState
import app.account.SourceHandle
import app.account.notFound
import app.classes.ClassRepository
import app.classes.syncClasses
import app.model.ClassModel
import app.paging.PagingSourceFactory
import app.shared.DataLayerSource
import datasource.WritableDataSource
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock

/**
 * The local class store. findByGuid, findByGuidAsFlow and store are the names the repository
 * calls it by.
 */
interface ClassStore : DataLayerSource, WritableDataSource<ClassModel> {
    suspend fun getClassEntry(id: SourceHandle, guid: String): DataLoadState<ClassModel>
    fun observeClass(guid: String): Flow<ClassModel?>
    fun listAsPagingSource(id: SourceHandle, filter: ClassFilter): PagingSourceFactory
    suspend fun getClassesByGuids(uids: List<String>): List<ClassModel>
    suspend fun updateClasses(classes: List<ClassModel>)
    suspend fun replaceClasses(classes: List<ClassModel>)

    suspend fun findByGuid(id: SourceHandle, guid: String): DataLoadState<ClassModel> = getClassEntry(id, guid)

    /**
     * A null row becomes a not-found NoDataLoadedState, so the flow never emits null.
     */
    fun findByGuidAsFlow(guid: String): Flow<DataLoadState<ClassModel>> =
        observeClass(guid).map { it?.let { DataReadyState(it) } ?: NoDataLoadedState.notFound() }

    /**
     * This writes through updateClasses directly, without the newer-than check of updateLocal.
     */
    override suspend fun store(list: List<ClassModel>) = updateClasses(list)

    /** Remote classes go through syncClasses: only those newer than the local row are written. */
    override suspend fun updateLocal(list: List<ClassModel>) {
        val repository = this as ClassRepository
        // The sync runs in one Room transaction, stamped with the current time, and the fresh row
        // counter's total is not read afterwards.
        repository.database.withTransaction { repository.syncClasses(list, Clock.System.now(), Ref.IntRef()) }
    }
}
