package app.reports

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accounts.UiEventHandler
import app.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ReportsViewModel(reports: Flow<Resource<*>>) : ViewModel() {
    data class UiState(val reportList: Resource<*>? = null)

    val uiState = MutableStateFlow(UiState())

    init {
        viewModelScope.launch { reports.collect(UiEventHandler(11, this@ReportsViewModel)) }
    }
}
