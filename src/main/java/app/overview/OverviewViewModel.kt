package app.overview

import androidx.lifecycle.viewModelScope
import app.accounts.UiEventHandler
import app.resource.Resource
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

/** The overview screen's view model; [uiState] is what the screen shows, else [overview] with the [allocation] loaded. */
class OverviewViewModel(allocation: Flow<Resource<*>> = emptyFlow()) : BaseViewModel() {
    data class Overview(val allocation: List<Any?> = emptyList())

    val uiState = MutableStateFlow<Any?>(null)
    val overview = MutableStateFlow(Overview())

    init {
        viewModelScope.launch { allocation.collect(UiEventHandler(17, this@OverviewViewModel)) }
    }
}
