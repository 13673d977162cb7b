/*
 * Maps EnrollmentEntity objects to rows of the enrollment table and back. Rows are keyed by uidNum
 * and carry both the hashes and the guids of their class and person. Timestamps are stored as
 * epoch milliseconds, and begin and end dates as epoch days. One changed("enrollment") call after
 * each non-empty batch reaches the paging sources. The same notification also invalidates a person
 * source, because PersonEntityDao's query joins this table.
 */
package world.respect.datalayer.db.school

import android.database.Cursor
import androidx.paging.PagingSource
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import world.respect.datalayer.db.QueryPagingSource
import world.respect.datalayer.db.RespectSchoolDatabase
import world.respect.datalayer.db.school.entities.EnrollmentEntity

/** Reads and writes the enrollment table, which keeps the class and person guids beside their hashes. */
class EnrollmentEntityDao(private val db: RespectSchoolDatabase) {

    /**
     * Gives null when no enrollment has this uidNum.
     */
    suspend fun getLastModifiedByUidNum(uidNum: Long): Long? =
        db.query("SELECT lastModified FROM enrollment WHERE uidNum = ?", listOf(uidNum)) { it.getLong(0) }.firstOrNull()

    suspend fun upsert(rows: List<EnrollmentEntity>) {
        rows.forEach {
            // Dates become epoch-day longs, so 1970-01-11 is stored as 10, and a null date stays
            // NULL. The values follow the table's column order.
            db.execute(
                "INSERT OR REPLACE INTO enrollment VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                listOf(it.uidNum, it.uid, it.status, it.lastModified.toEpochMilliseconds(), it.stored.toEpochMilliseconds(),
                    it.metadata, it.classUidNum, it.personUidNum, it.role, it.beginDate?.toEpochDays()?.toLong(),
                    it.endDate?.toEpochDays()?.toLong(), it.label, it.linkedUidNum, it.linkedUid, it.classUid, it.personUid),
            )
        }
        // Observers are told once per batch and skipped when the list is empty.
        if (rows.isNotEmpty()) db.changed("enrollment")
    }

    /** Enrollments modified since the given time; each filter given as 0 matches all. */
    fun findAllAsPagingSource(
        since: Long, uidNum: Long, classUidNum: Long, role: Int, personUidNum: Long,
    ): PagingSource<Int, EnrollmentEntity> = QueryPagingSource(
        db, "enrollment",
        "SELECT * FROM enrollment e WHERE e.lastModified >= ? AND (? = 0 OR e.uidNum = ?) AND (? = 0 OR e.classUidNum = ?) " +
            "AND (? = 0 OR e.role = ?) AND (? = 0 OR e.personUidNum = ?) ORDER BY e.uid",
        listOf(since, uidNum, uidNum, classUidNum, classUidNum, role, role, personUidNum, personUidNum), ::read,
    )

    /**
     * The isNull checks are needed because getInt cannot return null. Without them, an open-ended
     * enrollment would read back as day 0 instead of null.
     */
    private fun read(c: Cursor) = EnrollmentEntity(
        c.getString(1), c.getLong(0), c.getString(2), Instant.fromEpochMilliseconds(c.getLong(3)),
        Instant.fromEpochMilliseconds(c.getLong(4)), c.getString(5), c.getLong(6), c.getLong(7), c.getInt(8),
        if (c.isNull(9)) null else LocalDate.fromEpochDays(c.getInt(9)),
        if (c.isNull(10)) null else LocalDate.fromEpochDays(c.getInt(10)),
        c.getString(11), c.getLong(12), c.getString(13), c.getString(14), c.getString(15),
    )
}
