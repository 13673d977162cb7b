/*
 * Holds a code entry screen's route, validator and state; account and session changes are kept in
 * state flows, and a new account is also made active.
 */
package app.paging

import androidx.lifecycle.ViewModel
import app.account.Account
import app.accounts.AccountManager
import app.navigation.NavCommand
import app.navigation.SchoolArgs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CodeEntryViewModel(val route: SchoolArgs, val codeValidator: CodeValidator) : ViewModel(), KoinComponent {
    val mutableUiState = MutableStateFlow(CodeEntryUiState())
    val navCommandFlow = MutableSharedFlow<NavCommand>(replay = 1)
    val account = MutableStateFlow<Any?>(null)
    val session = MutableStateFlow<Any?>(null)

    /** The signed-in account becomes the app's active account. */
    fun onAccountChanged(account: Account) {
        this.account.value = account
        // AccountManager is resolved from Koin on every call, so it must be registered or this
        // throws.
        get<AccountManager>().activate(account)
    }

    fun onSessionChanged(session: Any?) {
        this.session.value = session
    }
}
