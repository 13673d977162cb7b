/*
 * A serializable feed publication: its links, which the catalog opens, and its metadata.
 */
package feed

import kotlinx.serialization.Serializable

@Serializable
data class Publication(val items: List<Link>?, val info: PublicationInfo)
