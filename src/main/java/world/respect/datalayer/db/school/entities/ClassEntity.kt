package world.respect.datalayer.db.school.entities

import kotlinx.datetime.Instant

/** A row of the class table, keyed by guidHash. */
data class ClassEntity(
    val guid: String,
    val guidHash: Long,
    val title: String,
    val status: String,
    val description: String,
    val lastModified: Instant,
    val stored: Instant,
    val studentInviteCode: String?,
    val teacherInviteCode: String?,
)
