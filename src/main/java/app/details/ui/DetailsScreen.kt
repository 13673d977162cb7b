/*
 * Renders a Details screen whose only text is the view model's current UI state as a string.
 */
package app.details.ui

import app.details.DetailsViewModel
import runtime.Composer

/** Shows the view model's state. */
fun DetailsScreen(navController: h2.A_2, viewModel: DetailsViewModel, composer: Composer, changed: Int) {
    composer.show("Screen", "Details") { composer.show("Text", viewModel.uiState.value?.toString() ?: "") }
}
