package sync

import androidx.paging.PagingSource
import app.datasource.CommonFilter
import app.school.repository.SyncRepository
import dataload.SchoolRef
import dataloadext.dataOrNull
import datasource.EnrollmentQuery
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import syncqueue.SyncItem
import syncqueue.SyncItemKind

/**
 * Runs the sync of an account's school: each queued item's entity, read from the local store of
 * the repository of its kind, goes through that repository's remote. A sent item leaves the queue;
 * one whose sending fails stays, its attempts raised and lastAttempt set. job is the running sync,
 * if any.
 */
class SyncWorker(private val repository: SyncRepository) {
    var job: Job? = null

    private val db = repository.local.db

    /** Sends the queue now and again whenever items are queued, until job is cancelled. */
    fun start() {
        job = CoroutineScope(Dispatchers.IO).launch { db.tableFlow("sync_item").collect { sync() } }
    }

    /** Sends every queued item once. */
    suspend fun sync() {
        val items = db.query("SELECT uid, kind, guid, queued, attempts, lastAttempt FROM sync_item ORDER BY uid", emptyList()) {
            SyncItem(it.getInt(0), SyncItemKind.valueOf(it.getString(1)), it.getString(2), it.getLong(3), it.getInt(4), it.getLong(5))
        }
        items.forEach { item ->
            try {
                send(item)
                db.execute("DELETE FROM sync_item WHERE uid = ?", listOf(item.uid))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                db.execute("UPDATE sync_item SET attempts = attempts + 1, lastAttempt = ? WHERE uid = ?", listOf(System.currentTimeMillis(), item.uid))
            }
        }
    }

    private suspend fun send(item: SyncItem) = when (item.kind) {
        SyncItemKind.CLASS -> repository.classRepo.run {
            remote.store(listOfNotNull(local.findByGuid(SchoolRef(), item.guid).dataOrNull()))
        }
        SyncItemKind.PERSON -> repository.personRepo.run {
            remote.store(listOfNotNull(local.findByGuid(SchoolRef(), item.guid).dataOrNull()))
        }
        SyncItemKind.ENROLLMENT -> repository.enrollmentRepo.run {
            val found = local.listAsPagingSource(SchoolRef(), EnrollmentQuery(CommonFilter(item.guid))).invoke()
                .load(PagingSource.LoadParams.Refresh(null, 1, false))
            remote.store((found as PagingSource.LoadResult.Page).data)
        }
    }
}
