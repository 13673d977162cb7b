package app.history

import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The history screen's view model; [uiState] is what the screen shows. */
class HistoryViewModel : BaseViewModel() {
    val uiState = MutableStateFlow<Any?>(null)
}
