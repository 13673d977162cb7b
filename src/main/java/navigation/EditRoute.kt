package navigation

import app.navigation.Route
import kotlinx.serialization.Serializable

/** Edit screen of an entry; a null id makes a new entry. */
@Serializable
data class EditRoute(val id: String?) : Route
