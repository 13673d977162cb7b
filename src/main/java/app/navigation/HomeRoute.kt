/*
 * The home destination: one serializable object with no arguments.
 */
package app.navigation

import kotlinx.serialization.Serializable

@Serializable
object HomeRoute : Route
