package app.model

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/** A person's place in a class, in a role (a PersonRole flag), between two optional dates. */
@Serializable
data class Enrollment(
    val uid: String,
    val status: String,
    val lastModified: Instant,
    val stored: Instant,
    val metadata: String? = null,
    val classUid: String,
    val personUid: String,
    val role: Int,
    val beginDate: LocalDate? = null,
    val endDate: LocalDate? = null,
    val label: String? = null,
    val linkedUid: String? = null,
) {
    val guid: String get() = uid
}
