package classcode

import androidx.lifecycle.ViewModel
import app.navigation.NavCommand
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class ClassCodeViewModel(val account: ClassCodeArgs, private val onSubmit: suspend (String) -> Unit = {}) : ViewModel() {
    val _uiState = MutableStateFlow(ClassCodeUiState())
    val navCommands = MutableSharedFlow<NavCommand>(replay = 1)

    suspend fun submit() = onSubmit(_uiState.value.classCode)
}
