/*
 * Sends an entered invite code through the injected send function and turns the answer into either
 * navigation or an error. An accepted answer emits a command to the signup route, carrying the
 * code and its token. A rejected one puts the message from the answer into the UI state's
 * errorText.
 */
package invitecode

import androidx.lifecycle.ViewModel
import app.account.InviteAccepted
import app.account.InviteRedemption
import app.account.InviteRejected
import app.account.InviteResult
import app.account.InviteToken
import app.navigation.NavCommand
import app.navigation.NavigateCommand
import app.navigation.SignupRoute
import io.ktor.http.Url
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import signup.SignupDetails

/** The invite code entry for [schoolUrl]: [send] answers a code; an accepted one goes on to signup with it, as Join does. */
class InviteCodeViewModel(val schoolUrl: Url?, private val send: suspend (String) -> InviteResult) : ViewModel() {
    val _uiState = MutableStateFlow(InviteCodeUiState())
    /**
     * Replay 1 keeps the last command for a collector that subscribes after the emit.
     */
    val navCommands = MutableSharedFlow<NavCommand>(replay = 1)

    /**
     * An accepted code needs a non-null schoolUrl, since the signup route is built with
     * schoolUrl!!.
     */
    suspend fun submitCode(code: String) {
        // Any other kind of answer leaves both the state and navigation unchanged.
        when (val answer = send(code)) {
            is InviteAccepted -> navCommands.emit(NavigateCommand(SignupRoute.create(schoolUrl!!, SignupDetails(invite = InviteRedemption(code, InviteToken(answer.token))))))
            is InviteRejected -> _uiState.update { it.copy(errorText = answer.message) }
            else -> {}
        }
    }
}
