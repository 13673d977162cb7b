/*
 * A serializable navigation route with no arguments, for scanning.
 */
package navigation

import app.navigation.Route
import kotlinx.serialization.Serializable

@Serializable
object ScanRoute : Route
