/*
 * Three flags for the toggle settings screen, all false by default.
 */
package toggles

data class ToggleSettingsUiState(
    val confirmRerouteOpen: Boolean = false,
    val fromActiveGroup: Boolean = false,
    val fromActiveClassGroup: Boolean = false,
)
