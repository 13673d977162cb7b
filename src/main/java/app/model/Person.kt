package app.model

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/** A person of the school. */
@Serializable
data class Person(
    val guid: String,
    val firstName: String,
    val lastName: String,
    val username: String? = null,
    val lastModified: Instant,
    val stored: Instant,
)
