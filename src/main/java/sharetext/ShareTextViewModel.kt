/*
 * Holds the share text UI state together with a clipboard helper.
 */
package sharetext

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class ShareTextViewModel(val clipboardHelper: ClipboardHelper, state: ShareTextUiState) : ViewModel() {
    val uiState = MutableStateFlow(state)
}
