/*
 * Holds the toggle settings UI state in a public mutable flow.
 */
package toggles

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class ToggleSettingsViewModel : ViewModel() {
    val _uiState = MutableStateFlow(ToggleSettingsUiState())
}
