/*
 * Holds a list screen's items; on construction it collects the items flow in viewModelScope
 * through UiEventHandler kind 10, given this view model.
 */
package app.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accounts.UiEventHandler
import app.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ListViewModel(items: Flow<Resource<List<Any?>>>) : ViewModel() {
    data class UiState(val items: List<Any?> = emptyList())

    val uiState = MutableStateFlow(UiState())

    init {
        viewModelScope.launch { items.collect(UiEventHandler(10, this@ListViewModel)) }
    }
}
