package app.statistics.ui

import V.I_2
import app.statistics.StatisticsViewModel

/** Shows the view model's state. */
fun StatisticsScreen(navController: h2.A_2, viewModel: StatisticsViewModel, composer: I_2, changed: Int) {
    composer.show("Screen", "Statistics") { composer.show("Text", viewModel.uiState.value?.toString() ?: "") }
}
