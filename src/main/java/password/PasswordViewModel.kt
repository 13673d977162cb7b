package password

import androidx.lifecycle.ViewModel
import app.navigation.NavCommand
import kotlinx.coroutines.flow.MutableSharedFlow

class PasswordViewModel(val args: PasswordArgs, private val send: suspend () -> Unit) : ViewModel() {
    val navCommands = MutableSharedFlow<NavCommand>(replay = 1)

    suspend fun updatePassword() = send()
}
