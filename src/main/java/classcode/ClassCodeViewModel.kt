package classcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.InviteAccepted
import app.account.InviteIgnored
import app.account.InviteRejected
import app.account.InviteResult
import app.navigation.NavCommand
import app.ui.actions.ActionInvoker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.NavResult
import resultpicker.PickedResult

/** [results]: what pickers hand back; a class picked after this screen opened (its Scan) becomes the class code. */
class ClassCodeViewModel(
    val account: ClassCodeArgs,
    private val onSubmit: suspend (String) -> InviteResult = { InviteIgnored },
    results: Flow<NavResult> = emptyFlow(),
) : ViewModel() {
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

    init {
        val opened = System.currentTimeMillis()
        viewModelScope.launch {
            results.collect { r -> (r.result as? PickedResult)?.key?.takeIf { r.key >= opened }?.let { code -> _uiState.update { it.copy(classCode = code) } } }
        }
    }
}
