/*
 * A serializable feed navigation entry: its links and a count.
 */
package feed

import kotlinx.serialization.Serializable

@Serializable
data class Navigation(val items: List<Link>?, val count: Int)
