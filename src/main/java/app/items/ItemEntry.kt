package app.items

import kotlinx.serialization.Serializable

/** One item as the server sends it. */
@Serializable
data class ItemEntry(val guid: String, val title: String = "")
