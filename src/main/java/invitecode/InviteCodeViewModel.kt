package invitecode

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class InviteCodeViewModel(private val send: suspend (String) -> Unit) : ViewModel() {
    val _uiState = MutableStateFlow(InviteCodeUiState())

    suspend fun submitCode(code: String) = send(code)
}
