package app.accounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AccountListViewModel(selectedAccount: Flow<Result?>) : ViewModel() {
    val uiState = MutableStateFlow(AccountListUiState(null, emptyList<Any?>()))

    init {
        viewModelScope.launch { selectedAccount.collect(UiEventHandler(0, this@AccountListViewModel)) }
    }
}
