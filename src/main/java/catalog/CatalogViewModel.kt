package catalog

import androidx.lifecycle.ViewModel
import app.navigation.NavCommand
import app.ui.actions.ActionInvoker
import common.StateHolder
import feed.Navigation
import feed.Publication
import lessonlist.LazyRowState
import lessonlist.LessonListState
import io.ktor.http.Url
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Also the lesson list's state: its lesson-list and try clicks run the catalog's actions 16 and 17. */
class CatalogViewModel(state: CatalogUiState = CatalogUiState()) : ViewModel(), LessonListState {
    private val _uiState = MutableStateFlow(state)
    val stateHolder = StateHolder(_uiState)
    val navCommands = MutableSharedFlow<NavCommand>(replay = 1)

    override val uiState = MutableStateFlow(LazyRowState())
    override fun onClickLessonList() { ActionInvoker(16, this)() }
    override fun onClickTry() { ActionInvoker(17, this)() }
    override fun onClickPublication(publication: Publication) {}
    override fun onClickNavigation(navigation: Navigation) {}
    override fun onClickAdd() {}

    /** Shows the given feed. */
    suspend fun loadData(feedUrl: Url) {
        _uiState.update { CatalogUiState(feedUrl = feedUrl) }
    }
}
