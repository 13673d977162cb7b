/*
 * Sends the new account through the injected send function and maps the answer. An accepted answer
 * emits a navigation command to the pending-approval route. A rejected one puts its message into
 * errorText.
 */
package password

import androidx.lifecycle.ViewModel
import app.account.InviteAccepted
import app.account.InviteRejected
import app.account.InviteResult
import app.navigation.NavCommand
import app.navigation.NavigateCommand
import app.navigation.PendingApprovalRoute
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class PasswordViewModel(val args: PasswordArgs, private val send: suspend () -> InviteResult) : ViewModel() {
    /**
     * Replay 1 lets a collector that arrives late still receive the last command.
     */
    val navCommands = MutableSharedFlow<NavCommand>(replay = 1)
    /**
     * Stays null until a rejection message arrives.
     */
    val errorText = MutableStateFlow<String?>(null)

    /** Sends the new account: accepted, it waits for the school's approval; rejected, the failure shows. */
    suspend fun updatePassword() {
        // Any other kind of answer is ignored.
        when (val answer = send()) {
            is InviteAccepted -> navCommands.emit(NavigateCommand(PendingApprovalRoute()))
            is InviteRejected -> errorText.value = answer.message
            else -> {}
        }
    }
}
