package app.indicator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accounts.UiEventHandler
import app.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class IndicatorViewModel(indicator: Flow<Resource<*>>) : ViewModel() {
    val uiState = MutableStateFlow(IndicatorUiState(null, null))

    /** The indicator editor's store. */
    val viewStore = viewmodel.ViewStore()

    init {
        viewModelScope.launch { indicator.collect(UiEventHandler(9, this@IndicatorViewModel)) }
    }
}
