/*
 * Holds the result picker's UI state and the navigation commands it emits.
 */
package resultpicker

import androidx.lifecycle.ViewModel
import app.navigation.NavCommand
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class ResultPickerViewModel : ViewModel() {
    val uiState = MutableStateFlow(ResultPickerUiState())
    /**
     * Replay 1 keeps the last command for collectors that arrive late.
     */
    val navCommands = MutableSharedFlow<NavCommand>(replay = 1)
}
