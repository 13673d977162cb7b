package feed

import kotlinx.serialization.Serializable

/** One link of a feed entry: its target, media type and tags. */
@Serializable
data class Link(val url: String?, val mimeType: String? = null, val tags: List<String>? = null)
