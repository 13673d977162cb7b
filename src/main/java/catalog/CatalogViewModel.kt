package catalog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.notFound
import app.navigation.NavCommand
import app.ui.actions.ActionInvoker
import applaunch.LaunchTarget
import applaunch.OpdsFeed
import common.StateHolder
import common.dataOrNull
import common.resolveHref
import dataload.DataLoadState
import dataload.NoDataLoadedState
import feed.Link
import feed.Navigation
import feed.Publication
import lessonlist.LazyRowState
import lessonlist.LessonListState
import io.ktor.http.Url
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.Navigate
import world.respect.shared.navigation.RespectAppLauncher
import world.respect.shared.navigation.RespectAppList

/**
 * Also the lesson list's state: its lesson-list and try clicks run the catalog's actions 16 and 17. It shows the feed
 * at its state's feedUrl, read by [feeds]; a link it opens goes, by its media type, to a feed (shown here) or to an
 * app's entry (the launcher, through [launchTarget]).
 */
class CatalogViewModel(
    state: CatalogUiState = CatalogUiState(),
    private val feeds: suspend (Url) -> DataLoadState<OpdsFeed> = { NoDataLoadedState.notFound() },
    private val launchTarget: LaunchTarget = LaunchTarget(),
) : ViewModel(), LessonListState {
    private val _uiState = MutableStateFlow(state)
    val stateHolder = StateHolder(_uiState)
    val navCommands = MutableSharedFlow<NavCommand>(replay = 1)

    override val uiState = MutableStateFlow(LazyRowState())
    override fun onClickLessonList() { ActionInvoker(16, this)() }
    override fun onClickTry() { ActionInvoker(17, this)() }
    override fun onClickPublication(publication: Publication) = open(publication.items)
    override fun onClickNavigation(navigation: Navigation) = open(navigation.items)
    /** Add opens the school's app list, the route the app has for the apps a lesson list offers. */
    override fun onClickAdd() { navCommands.tryEmit(Navigate(RespectAppList)) }

    init {
        state.feedUrl?.let { viewModelScope.launch { loadData(it) } }
    }

    /** Opens the first link that leads to a feed or to an app's entry; links of other types (covers, icons) lead nowhere here. */
    private fun open(links: List<Link>?) {
        val base = _uiState.value.feedUrl ?: return
        val link = links?.firstOrNull { it.url != null && it.mimeType in setOf(FEED, ENTRY) } ?: return
        val url = resolveHref(link.url!!, base)
        if (link.mimeType == FEED) {
            viewModelScope.launch { loadData(url) }
        } else {
            launchTarget.url = url
            navCommands.tryEmit(Navigate(RespectAppLauncher))
        }
    }

    /** Shows the given feed, and keeps the feed it names as its alternate (resolved against its URL) for Try. */
    suspend fun loadData(feedUrl: Url) {
        _uiState.update { CatalogUiState(feedUrl = feedUrl) }
        val feed = dataOrNull(feeds(feedUrl))
        val alternate = feed?.links?.firstOrNull { "alternate" in it.rels.orEmpty() }
        _uiState.update { it.copy(alternateOpdsFeed = alternate?.let { link -> resolveHref(link.href, feedUrl) }) }
        uiState.value = LazyRowState(null, feed?.navigation.orEmpty(), feed?.publications.orEmpty())
    }

    companion object {
        /** OPDS media types of a feed and of one entry (an app's). */
        const val FEED = "application/opds+json"
        const val ENTRY = "application/opds-publication+json"
    }
}
