package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.NavCommand
import app.state.AppUiState
import app.topbar.TopBarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A screen's view model: the top bar state it asks for and the navigation it requests. */
abstract class BaseViewModel : ViewModel() {
    val appUiState = MutableStateFlow(AppUiState())
    val navigationEvents = MutableSharedFlow<NavCommand>(replay = 1, extraBufferCapacity = 8)

    /** The app's top bar shows the title of the view model's own top bar state. */
    protected fun showTitle(topBar: Flow<TopBarState>) {
        viewModelScope.launch { topBar.collect { bar -> appUiState.update { it.copy(title = bar.title?.text.orEmpty()) } } }
    }
}
