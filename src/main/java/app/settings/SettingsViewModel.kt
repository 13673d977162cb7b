package app.settings

import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The settings screen's view model; [uiState] is what the screen shows. */
class SettingsViewModel : BaseViewModel() {
    val uiState = MutableStateFlow<Any?>(null)
}
