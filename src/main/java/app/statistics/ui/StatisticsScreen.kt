/*
 * Draws a Statistics screen whose text is the view model's state as a string, or empty text when
 * the state is null.
 */
package app.statistics.ui

import app.statistics.StatisticsViewModel
import runtime.Composer

/** Shows the view model's state. */
fun StatisticsScreen(navController: h2.A_2, viewModel: StatisticsViewModel, composer: Composer, changed: Int) {
    composer.show("Screen", "Statistics") { composer.show("Text", viewModel.uiState.value?.toString() ?: "") }
}
