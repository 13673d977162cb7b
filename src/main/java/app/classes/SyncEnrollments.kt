/*
 * Converts synced enrollments to entities stamped with one shared stored time. It keeps only those
 * newer than the stored copy and upserts them in one DAO call.
 */
package app.classes

import app.model.Enrollment
import kotlinx.datetime.Clock
import world.respect.datalayer.db.school.entities.EnrollmentEntity

internal suspend fun EnrollmentDataSourceDb.syncEnrollments(enrollments: List<Enrollment>) {
    val forceOverwrite = false
    val now = Clock.System.now()
    // Class, person and linked uids are kept both as hashes and as strings; a null linkedUid
    // hashes to 0L.
    val entities = enrollments.map { original ->
        val enrollment = original.copy(stored = now)
        EnrollmentEntity(
            enrollment.uid,
            idResolver.hash(enrollment.uid),
            enrollment.status,
            enrollment.lastModified,
            enrollment.stored,
            enrollment.metadata,
            idResolver.hash(enrollment.classUid),
            idResolver.hash(enrollment.personUid),
            enrollment.role,
            enrollment.beginDate,
            enrollment.endDate,
            enrollment.label,
            enrollment.linkedUid?.let { idResolver.hash(it) } ?: 0L,
            enrollment.linkedUid,
            enrollment.classUid,
            enrollment.personUid,
        )
    }
    val toUpsert = mutableListOf<EnrollmentEntity>()
    entities.forEach {
        // A missing row yields 0L, so an enrollment whose lastModified is at or before the epoch
        // is never written. With a stored value of 500 ms, an incoming 500 ms is dropped and 501
        // ms is kept.
        val storedLastModified = database.enrollmentDao().getLastModifiedByUidNum(it.uidNum) ?: 0L
        // Only keep enrollments that are newer than the stored copy
        if (forceOverwrite || it.lastModified.toEpochMilliseconds() > storedLastModified) {
            toUpsert.add(it)
        }
    }

    // This call runs even when nothing qualified, and then passes an empty list.
    database.enrollmentDao().upsert(toUpsert)
}
