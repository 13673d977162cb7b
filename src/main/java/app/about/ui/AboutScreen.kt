package app.about.ui

import V.I_2
import app.about.AboutViewModel

/** Shows the view model's state. */
fun AboutScreen(viewModel: AboutViewModel, composer: I_2, changed: Int) {
    composer.show("Screen", "About") { composer.show("Text", viewModel.uiState.value?.toString() ?: "") }
}
