package applaunch

import kotlinx.serialization.Serializable

@Serializable
data class OpdsFeed(val links: List<OpdsLink>? = null)
