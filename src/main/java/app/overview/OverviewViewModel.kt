package app.overview

import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The overview screen's view model; [uiState] is what the screen shows. */
class OverviewViewModel : BaseViewModel() {
    val uiState = MutableStateFlow<Any?>(null)
}
