/*
 * Shows the about view model's current state as text; a null state shows as empty text.
 */
package app.about.ui

import app.about.AboutViewModel
import runtime.Composer

/** Shows the view model's state. */
fun AboutScreen(viewModel: AboutViewModel, composer: Composer, changed: Int) {
    composer.show("Screen", "About") { composer.show("Text", viewModel.uiState.value?.toString() ?: "") }
}
