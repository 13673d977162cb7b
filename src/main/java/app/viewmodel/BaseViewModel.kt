package app.viewmodel

import androidx.lifecycle.ViewModel
import app.navigation.NavCommand
import app.state.AppUiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** A screen's view model: the top bar state it asks for and the navigation it requests. */
abstract class BaseViewModel : ViewModel() {
    val appUiState = MutableStateFlow(AppUiState())
    val navigationEvents = MutableSharedFlow<NavCommand>(replay = 1, extraBufferCapacity = 8)
}
