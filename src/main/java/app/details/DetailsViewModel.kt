package app.details

import app.resource.Resource
import app.topbar.TopBarState
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The details screen's view model; [uiState] is what the screen shows. */
class DetailsViewModel : BaseViewModel() {
    data class UiState(val details: Resource<*>? = null)

    val topBarState = MutableStateFlow(TopBarState())
    val uiState = MutableStateFlow(UiState())
}
