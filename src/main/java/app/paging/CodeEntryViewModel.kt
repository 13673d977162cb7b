package app.paging

import androidx.lifecycle.ViewModel
import app.navigation.NavCommand
import app.navigation.SchoolArgs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class CodeEntryViewModel(val route: SchoolArgs, val codeValidator: CodeValidator) : ViewModel() {
    val mutableUiState = MutableStateFlow(CodeEntryUiState())
    val navCommandFlow = MutableSharedFlow<NavCommand>(replay = 1)
    val account = MutableStateFlow<Any?>(null)
    val session = MutableStateFlow<Any?>(null)

    fun onAccountChanged(account: Any?) {
        this.account.value = account
    }

    fun onSessionChanged(session: Any?) {
        this.session.value = session
    }
}
