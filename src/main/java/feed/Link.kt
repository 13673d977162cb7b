package feed

/** One link of a feed entry: its target, media type and tags. */
data class Link(val url: String?, val mimeType: String? = null, val tags: List<String>? = null)
