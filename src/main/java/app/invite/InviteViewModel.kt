/*
 * Holds an invite screen's inputs (route, deferred person and redeem permission, optional
 * redeemer, registration repository) and exposes its state read-only through uiState.
 */
package app.invite

import androidx.lifecycle.ViewModel
import app.model.Person
import app.navigation.NavCommand
import app.navigation.SchoolArgs
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class InviteViewModel(
    val route: SchoolArgs,
    val personDeferred: Deferred<Person>,
    val canRedeemDeferred: Deferred<Boolean>,
    val inviteRedeemer: InviteRedeemer?,
    val registrationRepository: RegistrationRepository,
    state: InviteUiState,
) : ViewModel() {
    val mutableUiState = MutableStateFlow(state)
    val uiState = mutableUiState.asStateFlow()
    /**
     * replay = 1 keeps the last command for a collector that subscribes late.
     */
    val navCommandFlow = MutableSharedFlow<NavCommand>(replay = 1)
}
