/*
 * Keeps the link screen's state, read through a StateHolder, and a navigation command flow that
 * replays its last command to late collectors.
 */
package enterlink

import androidx.lifecycle.ViewModel
import app.navigation.NavCommand
import common.StateHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class EnterLinkViewModel : ViewModel() {
    val _uiState = MutableStateFlow(EnterLinkUiState())
    val stateHolder = StateHolder(_uiState)
    val navCommands = MutableSharedFlow<NavCommand>(replay = 1)
}
