package app.overview.ui

import V.I_2
import app.overview.OverviewViewModel

/** Shows the view model's state. */
fun OverviewScreen(navController: h2.A_2, viewModel: OverviewViewModel, composer: I_2, changed: Int) {
    composer.show("Screen", "Overview") { composer.show("Text", (viewModel.uiState.value ?: viewModel._overview.value).toString()) }
}
