/*
 * Holds the details screen's top bar state and UI state. On creation it sets the title and
 * collects the details flow in viewModelScope, so collection ends when the view model is cleared.
 */
package app.details

import androidx.lifecycle.viewModelScope
import app.accounts.UiEventHandler
import app.resource.Resource
import app.topbar.TopBarState
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

/** The details screen's view model; [uiState] is what the screen shows, [details] its organization. */
class DetailsViewModel(details: Flow<Resource<*>> = emptyFlow()) : BaseViewModel() {
    data class UiState(val details: Resource<*>? = null)

    val topBarState = MutableStateFlow(TopBarState())
    val uiState = MutableStateFlow(UiState())

    init {
        showTitle(topBarState)
        /**
         * With the default empty flow, collection completes at once without emitting.
         */
        viewModelScope.launch { details.collect(UiEventHandler(20, this@DetailsViewModel)) }
    }
}
