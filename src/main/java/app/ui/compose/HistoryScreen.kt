package app.ui.compose

import V.I_2
import app.history.HistoryViewModel

/** Shows the view model's state. */
fun HistoryScreen(navController: h2.A_2, viewModel: HistoryViewModel, composer: I_2, changed: Int) {
    composer.show("Screen", "History") { composer.show("Text", viewModel.uiState.value?.toString() ?: "") }
}
