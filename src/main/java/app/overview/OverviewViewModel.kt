package app.overview

import app.resource.Resource
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The overview screen's view model; [uiState] is what the screen shows. */
class OverviewViewModel : BaseViewModel() {
    data class Overview(val allocation: List<Any?> = emptyList())

    val uiState = MutableStateFlow<Any?>(null)
    val _overview = MutableStateFlow(Overview())
}
