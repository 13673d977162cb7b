/*
 * Identifies a settings screen by its string id.
 */
package routes

data class SettingsScreen(val id: String)
