package app.settings.ui

import V.I_2
import app.settings.SettingsViewModel

/** Shows the view model's state. */
fun SettingsScreen(viewModel: SettingsViewModel, composer: I_2, changed: Int) {
    composer.show("Screen", "Settings") { composer.show("Text", viewModel.uiState.value?.toString() ?: "") }
}
