/*
 * A serializable route that carries the school URL as a string.
 */
package navigation

import app.navigation.Route
import kotlinx.serialization.Serializable

@Serializable
data class ResetLinkRoute(val schoolUrl: String) : Route
