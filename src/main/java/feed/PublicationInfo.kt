package feed

import kotlinx.serialization.Serializable

/** A publication's metadata; [title] maps a language code to the title in that language. */
@Serializable
data class PublicationInfo(val title: Map<String, String>)
