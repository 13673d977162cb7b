/*
 * Writes sync queue rows in one transaction, then reports the table as changed.
 */
package batch

import androidx.room.withTransaction
import syncqueue.SyncItem
import world.respect.datalayer.db.RespectSchoolDatabase

/** Adds items to the sync queue of the database, all in one transaction. */
class BatchWriter(private val database: RespectSchoolDatabase) {
    suspend fun write(items: List<SyncItem>) {
        // An empty list returns before any transaction or change notice.
        if (items.isEmpty()) return
        database.withTransaction {
            items.forEach {
                // A uid of 0 is bound as null; any other uid is bound as it is.
                database.execute(
                    "INSERT INTO sync_item VALUES (?, ?, ?, ?, ?, ?)",
                    listOf(it.uid.takeIf { uid -> uid != 0 }, it.kind.name, it.guid, it.queued, it.attempts, it.lastAttempt),
                )
            }
        }
        // Called once per batch, after the transaction has finished.
        database.changed("sync_item")
    }
}
