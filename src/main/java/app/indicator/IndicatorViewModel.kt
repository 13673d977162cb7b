package app.indicator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accounts.UiEventHandler
import app.resource.Resource
import dataload.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import world.respect.datalayer.school.model.Indicator

class IndicatorViewModel(indicator: Flow<Resource<*>>) : ViewModel() {
    val uiState = MutableStateFlow(IndicatorUiState(null, null))

    /** The indicator editor's store: the route names no indicator, so it holds a new one. */
    val viewStore = viewmodel.ViewStore(viewmodel.ViewState(Success(Indicator())))

    init {
        viewModelScope.launch { indicator.collect(UiEventHandler(9, this@IndicatorViewModel)) }
    }
}
