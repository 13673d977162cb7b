/*
 * Keeps the account, the platform context and a mutable launch UI state seeded from the given
 * state.
 */
package applaunch

import androidx.lifecycle.ViewModel
import app.accounts.AccountInfo
import kotlinx.coroutines.flow.MutableStateFlow

class AppLaunchViewModel(val account: AccountInfo, val platform: PlatformContext, state: AppLaunchUiState) : ViewModel() {
    val _uiState = MutableStateFlow(state)
}
