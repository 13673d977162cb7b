/*
 * Draws a Settings screen whose text is the view model's state, or empty text when that state is
 * null.
 */
package app.settings.ui

import app.settings.SettingsViewModel
import runtime.Composer

/** Shows the view model's state. */
fun SettingsScreen(viewModel: SettingsViewModel, composer: Composer, changed: Int) {
    composer.show("Screen", "Settings") { composer.show("Text", viewModel.uiState.value?.toString() ?: "") }
}
