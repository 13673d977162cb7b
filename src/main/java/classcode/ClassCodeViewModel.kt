package classcode

import androidx.lifecycle.ViewModel
import app.account.InviteAccepted
import app.account.InviteIgnored
import app.account.InviteRejected
import app.account.InviteResult
import app.navigation.NavCommand
import app.ui.actions.ActionInvoker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ClassCodeViewModel(val account: ClassCodeArgs, private val onSubmit: suspend (String) -> InviteResult = { InviteIgnored }) : ViewModel() {
    val _uiState = MutableStateFlow(ClassCodeUiState())
    val navCommands = MutableSharedFlow<NavCommand>(replay = 1)

    /** Sends the class code: an accepted one goes on as Next does (ActionInvoker 22), a rejected one shows why. */
    suspend fun submit() {
        when (val answer = onSubmit(_uiState.value.classCode)) {
            is InviteAccepted -> ActionInvoker(22, this)()
            is InviteRejected -> _uiState.update { it.copy(errorText = answer.message) }
            else -> {}
        }
    }
}
