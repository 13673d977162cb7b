/*
 * Reads and writes classes in the local Room school database, keying rows by the numeric hash that
 * idResolver makes from each string guid. The single read, the observing flow and the batch lookup
 * each convert ClassEntity rows to ClassModel field by field. Paged listing is handed to
 * ClassQueryProvider with kind 0. The two write methods convert models back with toEntities and
 * upsert them.
 */
package app.classes

import androidx.room.withTransaction
import app.account.DataLoadState
import app.account.DataReadyState
import app.account.NoDataLoadedState
import app.account.SourceConfig
import app.account.SourceHandle
import app.account.notFound
import app.datasource.ClassFilter
import app.datasource.ClassStore
import app.model.ClassModel
import app.paging.PagingSourceFactory
import app.shared.IdLookup
import app.shared.IdResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import world.respect.datalayer.db.RespectSchoolDatabase

class ClassRepository(
    val database: RespectSchoolDatabase,
    val idResolver: IdResolver,
    config: SourceConfig,
) : ClassStore, IdLookup {
    /**
     * Looks up one class by the hash of guid. It returns DataReadyState with the mapped model, or
     * the notFound state when no row matches.
     */
    override suspend fun getClassEntry(id: SourceHandle, guid: String): DataLoadState<ClassModel> {
        val entity = database.classDao().getByUidOrNull(
            idResolver.hash(guid)
        )
        if (entity != null) {
            return DataReadyState(
                ClassModel(
                    entity.guid,
                    entity.title,
                    entity.status,
                    entity.description,
                    entity.lastModified,
                    entity.stored,
                    entity.studentInviteCode,
                    entity.teacherInviteCode,
                )
            )
        }
        return NoDataLoadedState.notFound()
    }

    /**
     * Emits the mapped class on each DAO flow emission, or null while no row has the hash of that
     * guid.
     */
    override fun observeClass(guid: String): Flow<ClassModel?> {
        return database.classDao().getByUidAsFlow(idResolver.hash(guid)).map { entity ->
            entity?.let {
                ClassModel(
                    it.guid,
                    it.title,
                    it.status,
                    it.description,
                    it.lastModified,
                    it.stored,
                    it.studentInviteCode,
                    it.teacherInviteCode,
                )
            }
        }
    }

    override fun listAsPagingSource(
        id: SourceHandle,
        filter: ClassFilter,
    ): PagingSourceFactory {
        return ClassQueryProvider(source = this, argument = filter, kind = 0)
    }

    override suspend fun getClassesByGuids(uids: List<String>): List<ClassModel> {
        // Every guid is hashed before the query, so the DAO sees only numeric keys.
        val uidNumList = uids.map { idResolver.hash(it) }

        return database.classDao().getClassByUidList(uidNumList).map { clazz ->
            ClassModel(
                clazz.guid,
                clazz.title,
                clazz.status,
                clazz.description,
                clazz.lastModified,
                clazz.stored,
                clazz.studentInviteCode,
                clazz.teacherInviteCode,
            )
        }
    }

    override suspend fun updateClasses(classes: List<ClassModel>) {
        // An empty list returns before a transaction is opened. Otherwise the upsert runs inside
        // withTransaction, so the whole batch is committed together or not at all.
        if (classes.isEmpty()) return
        database.withTransaction {
            val classDao = database.classDao()
            classDao.upsertClasses(classes.toEntities { guid ->
                idResolver.hash(guid)
            })
        }
    }

    override suspend fun replaceClasses(classes: List<ClassModel>) {
        // Behaves like updateClasses: an empty list does nothing, and the rest is upserted in a
        // single transaction keyed by hashed guid.
        if (classes.isEmpty()) return
        database.withTransaction {
            val classDao = database.classDao()
            classDao.upsertClasses(classes.toEntities { idResolver.hash(it) })
        }
    }
}
