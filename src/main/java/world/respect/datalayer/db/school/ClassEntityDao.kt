/*
 * Maps ClassEntity objects to rows of the class table and back, using the database's query and
 * execute. Writes replace whole rows keyed by guidHash, with both timestamps stored as epoch
 * milliseconds. After each non-empty batch, one changed("class") call re-runs the mapping in
 * getByUidAsFlow and invalidates any source from findAllAsPagingSource.
 */
package world.respect.datalayer.db.school

import android.database.Cursor
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Instant
import world.respect.datalayer.db.QueryPagingSource
import world.respect.datalayer.db.RespectSchoolDatabase
import world.respect.datalayer.db.school.entities.ClassEntity

/** Reads and writes the class table. */
class ClassEntityDao(private val db: RespectSchoolDatabase) {

    /**
     * Returns null when no row has this guidHash.
     */
    suspend fun getByUidOrNull(uidNum: Long): ClassEntity? =
        db.query("SELECT * FROM class WHERE guidHash = ?", listOf(uidNum), ::read).firstOrNull()

    /** The row now, then again after every write to the table. */
    fun getByUidAsFlow(uidNum: Long): Flow<ClassEntity?> = db.tableFlow("class").map { getByUidOrNull(uidNum) }

    /**
     * An empty list returns at once without querying. For three ids the SQL reads "IN (?, ?, ?)",
     * and the ids are bound in the same order.
     */
    suspend fun getClassByUidList(uidNums: List<Long>): List<ClassEntity> = if (uidNums.isEmpty()) emptyList() else
        db.query("SELECT * FROM class WHERE guidHash IN (${uidNums.joinToString { "?" }})", uidNums, ::read)

    /**
     * Reads only the timestamp, in epoch milliseconds, and gives null when the class is absent.
     */
    suspend fun getLastModifiedByUidNum(uidNum: Long): Long? =
        db.query("SELECT lastModified FROM class WHERE guidHash = ?", listOf(uidNum)) { it.getLong(0) }.firstOrNull()

    suspend fun upsert(entity: ClassEntity) = upsertClasses(listOf(entity))

    suspend fun upsertClasses(entities: List<ClassEntity>) {
        // INSERT OR REPLACE overwrites any row with the same guidHash. The values follow the
        // table's column order, not the constructor's order.
        entities.forEach {
            db.execute(
                "INSERT OR REPLACE INTO class VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                listOf(it.guidHash, it.guid, it.title, it.status, it.description, it.lastModified.toEpochMilliseconds(),
                    it.stored.toEpochMilliseconds(), it.studentInviteCode, it.teacherInviteCode),
            )
        }
        // Observers are told once per batch rather than once per row, and not at all for an empty
        // list.
        if (entities.isNotEmpty()) db.changed("class")
    }

    /** Classes modified since the given time; a guidHash of 0 and a null invite code match all. */
    fun findAllAsPagingSource(since: Long, guidHash: Long, code: String?): PagingSource<Int, ClassEntity> =
        QueryPagingSource(
            db, "class",
            "SELECT * FROM class WHERE lastModified >= ? AND (? = 0 OR guidHash = ?) " +
                "AND (? IS NULL OR studentInviteCode = ? OR teacherInviteCode = ?) ORDER BY title, guid",
            listOf(since, guidHash, guidHash, code, code, code), ::read,
        )

    /**
     * Reads by column index, following onCreate's layout: guidHash is column 0 and guid is column
     * 1, which is the reverse of the constructor order.
     */
    private fun read(c: Cursor) = ClassEntity(
        c.getString(1), c.getLong(0), c.getString(2), c.getString(3), c.getString(4),
        Instant.fromEpochMilliseconds(c.getLong(5)), Instant.fromEpochMilliseconds(c.getLong(6)),
        c.getString(7), c.getString(8),
    )
}
