/*
 * Profile screen's view model: on creation it passes its top bar state to showTitle, then collects
 * the profile flow in viewModelScope through UiEventHandler kind 5.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import app.accounts.UiEventHandler
import app.model.UserProfile
import app.resource.Resource
import app.topbar.TopBarState
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ProfileViewModel(profile: Flow<Resource<UserProfile>>) : BaseViewModel() {
    val topBarState = MutableStateFlow(TopBarState())
    val uiState = MutableStateFlow(ProfileUiState(null))

    init {
        showTitle(topBarState)
        viewModelScope.launch { profile.collect(UiEventHandler(5, this@ProfileViewModel)) }
    }
}
