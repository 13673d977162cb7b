/*
 * Holds a mutable dialog state that starts with no pending dialog.
 */
package dialogstate

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class DialogStateViewModel : ViewModel() {
    val _uiState = MutableStateFlow(DialogStateUiState())
}
