package app.templates

import kotlinx.serialization.Serializable

/** A report template as listed. */
@Serializable
data class Template(val id: String)
