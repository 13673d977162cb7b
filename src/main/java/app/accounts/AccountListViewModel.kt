package app.accounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.Account
import app.navigation.NavCommand
import channels.EventChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import settings.ReceiverHolder

/** The accounts signed in on this device, [selectedAccount]'s chosen; a listed account's settings control sends through [settings]. */
class AccountListViewModel(selectedAccount: Flow<Account?>) : ViewModel(), KoinComponent {
    val uiState = MutableStateFlow(AccountListUiState(null, get<AccountStore>().accounts))
    val accountManager: AccountManager by inject()
    val settings = ReceiverHolder(EventChannel())
    val navCommands = settings.navCommands.channel.receiveAsFlow().map { it as NavCommand }

    init {
        viewModelScope.launch { selectedAccount.collect(UiEventHandler(0, this@AccountListViewModel)) }
    }

    /** Choosing a listed account makes it the active one. */
    fun choose(account: Account) = viewModelScope.launch { UiEventHandler(0, this@AccountListViewModel).emit(account) }
}
