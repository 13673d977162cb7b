package navigation

import app.navigation.Route
import kotlinx.serialization.Serializable

/** Account creation; details is the JSON of the signup details. */
@Serializable
data class CreateAccountRoute(val details: String, val schoolUrl: String) : Route
