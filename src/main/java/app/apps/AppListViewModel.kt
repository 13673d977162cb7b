/*
 * Keeps the app list state in _accountInfo, which starts with an empty list.
 */
package app.apps

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accounts.UiEventHandler
import app.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AppListViewModel(appList: Flow<Resource<List<Any?>>>) : ViewModel() {
    data class AccountInfo(val appList: List<Any?> = emptyList())

    val _accountInfo = MutableStateFlow(AccountInfo())

    init {
        /**
         * Each resource the flow emits goes to UiEventHandler kind 18. Collection stops when
         * viewModelScope is cancelled.
         */
        viewModelScope.launch { appList.collect(UiEventHandler(18, this@AppListViewModel)) }
    }
}
