package applaunch

import feed.Navigation
import feed.Publication
import kotlinx.serialization.Serializable

/** A feed: its links, and for a catalog its navigations and publications (what the lesson list shows). */
@Serializable
data class OpdsFeed(
    val links: List<OpdsLink>? = null,
    val guid: String = "",
    val navigation: List<Navigation>? = null,
    val publications: List<Publication>? = null,
)
