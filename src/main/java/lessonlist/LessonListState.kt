package lessonlist

import feed.Navigation
import feed.Publication
import kotlinx.coroutines.flow.StateFlow

/** What the lesson list shows, and where its clicks go. */
interface LessonListState {
    val uiState: StateFlow<LazyRowState>
    fun onClickLessonList()
    fun onClickPublication(publication: Publication)
    fun onClickNavigation(navigation: Navigation)
    fun onClickTry()
    fun onClickAdd()
}
