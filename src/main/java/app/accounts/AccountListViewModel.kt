package app.accounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AccountListViewModel(selectedAccount: Flow<Result?>) : ViewModel(), KoinComponent {
    val uiState = MutableStateFlow(AccountListUiState(null, emptyList<Any?>()))
    val accountManager: AccountManager by inject()

    init {
        viewModelScope.launch { selectedAccount.collect(UiEventHandler(0, this@AccountListViewModel)) }
    }
}
