/*
 * Serializable organization record whose name may be null.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class Organization(val name: String?)
