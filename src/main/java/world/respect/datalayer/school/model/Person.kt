package world.respect.datalayer.school.model

import kotlinx.datetime.Instant

data class Person(val guid: String, val username: String? = null, val lastModified: Instant = Instant.fromEpochMilliseconds(0))
