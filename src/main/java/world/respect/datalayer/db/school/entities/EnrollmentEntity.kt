package world.respect.datalayer.db.school.entities

import app.model.Enrollment
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate

/** A row of the enrollment table, keyed by uidNum; class and person are held by their hashes and guids. */
data class EnrollmentEntity(
    val uid: String,
    val uidNum: Long,
    val status: String,
    val lastModified: Instant,
    val stored: Instant,
    val metadata: String?,
    val classUidNum: Long,
    val personUidNum: Long,
    val role: Int,
    val beginDate: LocalDate?,
    val endDate: LocalDate?,
    val label: String?,
    val linkedUidNum: Long,
    val linkedUid: String?,
    val classUid: String,
    val personUid: String,
) {
    fun toModel() = Enrollment(
        uid, status, lastModified, stored, metadata, classUid, personUid, role, beginDate, endDate,
        label, linkedUid,
    )
}
