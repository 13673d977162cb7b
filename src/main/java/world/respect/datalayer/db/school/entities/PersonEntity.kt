package world.respect.datalayer.db.school.entities

import app.model.Person
import kotlinx.datetime.Instant

/** A row of the person table, keyed by guidHash. */
data class PersonEntity(
    val guid: String,
    val guidHash: Long,
    val firstName: String,
    val lastName: String,
    val username: String?,
    val lastModified: Instant,
    val stored: Instant,
) {
    fun toModel() = Person(guid, firstName, lastName, username, lastModified, stored)
}
