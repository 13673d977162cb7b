/*
 * Holds the filter screen's trade filter options; on construction it starts collecting the options
 * flow in viewModelScope through UiEventHandler kind 1, given this view model.
 */
package app.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accounts.UiEventHandler
import app.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FilterViewModel(options: Flow<Resource<List<Any?>>>) : ViewModel() {
    data class UserFilterState(val tradeFilterOptions: List<Any?> = emptyList())

    val _userFilterState = MutableStateFlow(UserFilterState())

    init {
        viewModelScope.launch { options.collect(UiEventHandler(1, this@FilterViewModel)) }
    }
}
