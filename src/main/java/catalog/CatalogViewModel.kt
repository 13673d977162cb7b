package catalog

import androidx.lifecycle.ViewModel
import app.navigation.NavCommand
import common.StateHolder
import io.ktor.http.Url
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class CatalogViewModel(state: CatalogUiState = CatalogUiState()) : ViewModel() {
    private val _uiState = MutableStateFlow(state)
    val stateHolder = StateHolder(_uiState)
    val navCommands = MutableSharedFlow<NavCommand>(replay = 1)

    /** Shows the given feed. */
    suspend fun loadData(feedUrl: Url) {
        _uiState.update { CatalogUiState(feedUrl = feedUrl) }
    }
}
