package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accounts.UiEventHandler
import app.model.UserProfile
import app.resource.Resource
import app.topbar.TopBarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ProfileViewModel(profile: Flow<Resource<UserProfile>>) : ViewModel() {
    val topBarState = MutableStateFlow(TopBarState())
    val _ui = MutableStateFlow(ProfileUiState(null))

    init {
        viewModelScope.launch { profile.collect(UiEventHandler(5, this@ProfileViewModel)) }
    }
}
