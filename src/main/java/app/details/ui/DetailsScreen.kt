package app.details.ui

import V.I_2
import app.details.DetailsViewModel

/** Shows the view model's state. */
fun DetailsScreen(navController: h2.A_2, viewModel: DetailsViewModel, composer: I_2, changed: Int) {
    composer.show("Screen", "Details") { composer.show("Text", viewModel.uiState.value?.toString() ?: "") }
}
