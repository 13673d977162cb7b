package app.model

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/** A class of the school. stored is when this copy was written to the local store. */
@Serializable
data class ClassModel(
    val guid: String,
    val title: String,
    val status: String,
    val description: String,
    val lastModified: Instant,
    val stored: Instant,
    val studentInviteCode: String? = null,
    val teacherInviteCode: String? = null,
)
