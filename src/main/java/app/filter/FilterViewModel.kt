package app.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accounts.UiEventHandler
import app.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FilterViewModel(options: Flow<Resource<List<Any?>>>) : ViewModel() {
    data class UiState(val statusOptions: List<Any?> = emptyList())

    val uiState = MutableStateFlow(UiState())

    init {
        viewModelScope.launch { options.collect(UiEventHandler(1, this@FilterViewModel)) }
    }
}
