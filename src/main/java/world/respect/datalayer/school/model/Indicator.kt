package world.respect.datalayer.school.model

import kotlinx.serialization.Serializable

/** A report indicator: a named SQL query. */
@Serializable
data class Indicator(val name: String = "", val description: String = "", val sql: String = "")
