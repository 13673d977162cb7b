/*
 * Maps PersonEntity objects to rows of the person table and back, keyed by guidHash, with
 * timestamps in epoch milliseconds. Writes notify "person" once per non-empty batch.
 * findAllAsPagingSource can also filter through the enrollment table, but its source listens only
 * for "person".
 */
package world.respect.datalayer.db.school

import android.database.Cursor
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Instant
import world.respect.datalayer.db.QueryPagingSource
import world.respect.datalayer.db.RespectSchoolDatabase
import world.respect.datalayer.db.school.entities.PersonEntity

/** Reads and writes the person table. */
class PersonEntityDao(private val db: RespectSchoolDatabase) {

    /**
     * Returns null when no row has this guidHash.
     */
    suspend fun getByUidOrNull(guidHash: Long): PersonEntity? =
        db.query("SELECT * FROM person WHERE guidHash = ?", listOf(guidHash), ::read).firstOrNull()

    /**
     * Runs the lookup again after every write to the person table, not only after writes to this
     * one row.
     */
    fun getByUidAsFlow(guidHash: Long): Flow<PersonEntity?> = db.tableFlow("person").map { getByUidOrNull(guidHash) }

    suspend fun upsert(rows: List<PersonEntity>) {
        rows.forEach {
            // INSERT OR REPLACE overwrites any row with the same guidHash, and a null username is
            // stored as NULL.
            db.execute(
                "INSERT OR REPLACE INTO person VALUES (?, ?, ?, ?, ?, ?, ?)",
                listOf(it.guidHash, it.guid, it.firstName, it.lastName, it.username,
                    it.lastModified.toEpochMilliseconds(), it.stored.toEpochMilliseconds()),
            )
        }
        // One notification is sent per non-empty batch.
        if (rows.isNotEmpty()) db.changed("person")
    }

    /**
     * Persons modified since the given time. With a class (or a role) only persons enrolled in it
     * (in that role) on the day of timeNow; each filter given as 0 matches all.
     */
    fun findAllAsPagingSource(
        since: Long, guidHash: Long, classUidNum: Long, role: Int, timeNow: Long,
    ): PagingSource<Int, PersonEntity> {
        // Integer division gives whole days since the epoch, the same unit as the enrollment
        // dates. For example, a timeNow of 172_800_000 gives day 2.
        val today = timeNow / 86_400_000L
        // When both class and role are 0, the enrollment check is skipped. Otherwise EXISTS needs
        // an enrollment of this person that is active today, where a null begin or end date means
        // no limit. The argument list mirrors the placeholders in order.
        return QueryPagingSource(
            db, "person",
            "SELECT * FROM person WHERE lastModified >= ? AND (? = 0 OR guidHash = ?) AND ((? = 0 AND ? = 0) OR EXISTS " +
                "(SELECT 1 FROM enrollment e WHERE e.personUidNum = person.guidHash AND (? = 0 OR e.classUidNum = ?) " +
                "AND (? = 0 OR e.role = ?) AND (e.beginDate IS NULL OR e.beginDate <= ?) " +
                "AND (e.endDate IS NULL OR e.endDate >= ?))) ORDER BY firstName, lastName, guid",
            listOf(since, guidHash, guidHash, classUidNum, role, classUidNum, classUidNum, role, role, today, today),
            ::read,
        )
    }

    /**
     * guid is read from column 1 and guidHash from column 0, following the table's layout.
     */
    private fun read(c: Cursor) = PersonEntity(
        c.getString(1), c.getLong(0), c.getString(2), c.getString(3), c.getString(4),
        Instant.fromEpochMilliseconds(c.getLong(5)), Instant.fromEpochMilliseconds(c.getLong(6)),
    )
}
