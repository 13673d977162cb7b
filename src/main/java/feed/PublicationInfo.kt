package feed

/** A publication's metadata; [title] maps a language code to the title in that language. */
data class PublicationInfo(val title: Map<String, String>)
