/*
 * The composable emits a History screen that holds a single text showing the view model's current
 * state.
 */
package app.ui.compose

import app.history.HistoryViewModel
import runtime.Composer

/** Shows the view model's state. */
fun HistoryScreen(navController: h2.A_2, viewModel: HistoryViewModel, composer: Composer, changed: Int) {
    // A null state is shown as an empty text.
    composer.show("Screen", "History") { composer.show("Text", viewModel.uiState.value?.toString() ?: "") }
}
