/*
 * Shows the overview screen as one text: uiState when set, else the overview, e.g.
 * Overview(allocation=[]).
 */
package app.overview.ui

import app.overview.OverviewViewModel
import runtime.Composer

/** Shows the view model's state. */
fun OverviewScreen(navController: h2.A_2, viewModel: OverviewViewModel, composer: Composer, changed: Int) {
    composer.show("Screen", "Overview") { composer.show("Text", (viewModel.uiState.value ?: viewModel.overview.value).toString()) }
}
