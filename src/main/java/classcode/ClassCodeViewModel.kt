package classcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.NavCommand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.NavResult
import resultpicker.PickedResult

/** [results]: what pickers hand back; a class picked after this screen opened (its Scan) becomes the class code. */
class ClassCodeViewModel(val account: ClassCodeArgs, private val onSubmit: suspend (String) -> Unit = {}, results: Flow<NavResult> = emptyFlow()) : ViewModel() {
    val _uiState = MutableStateFlow(ClassCodeUiState())
    val navCommands = MutableSharedFlow<NavCommand>(replay = 1)

    suspend fun submit() = onSubmit(_uiState.value.classCode)

    init {
        val opened = System.currentTimeMillis()
        viewModelScope.launch {
            results.collect { r -> (r.result as? PickedResult)?.key?.takeIf { r.key >= opened }?.let { code -> _uiState.update { it.copy(classCode = code) } } }
        }
    }
}
