/*
 * A serializable feed link: its href, optional rel list and media type.
 */
package applaunch

import kotlinx.serialization.Serializable

@Serializable
data class OpdsLink(val href: String, val rels: List<String>? = null, val type: String? = null)
