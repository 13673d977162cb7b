package app.details

import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The details screen's view model; [uiState] is what the screen shows. */
class DetailsViewModel : BaseViewModel() {
    val uiState = MutableStateFlow<Any?>(null)
}
