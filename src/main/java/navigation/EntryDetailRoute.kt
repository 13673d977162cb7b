/*
 * A serializable route that carries the id of the entry to show.
 */
package navigation

import app.navigation.Route
import kotlinx.serialization.Serializable

@Serializable
data class EntryDetailRoute(val id: String) : Route
