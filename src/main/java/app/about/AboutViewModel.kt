package app.about

import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The about screen's view model; [uiState] is what the screen shows. */
class AboutViewModel : BaseViewModel() {
    val uiState = MutableStateFlow<Any?>(null)
}
