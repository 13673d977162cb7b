/*
 * Drives route content lambdas under a test Composer to check that a route takes its view model
 * from the back stack entry's store and passes app state and navigation out only while it is
 * composed. Koin is started before and stopped after each test, so each route's view model lookup
 * gets a fresh OverviewViewModel or SettingsViewModel from the factories. A last test feeds a
 * packed size and two packed offsets into a gesture lambda and checks the ranges of both axes.
 */
package app.ui

import app.navigation.NavigateCommand
import app.navigation.Navigator
import app.overview.OverviewViewModel
import app.settings.SettingsViewModel
import app.state.AppUiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import runtime.Composer

class RouteContentTest {
    private val nav = h2.A_2().apply { graph = mapOf(String::class to null) }
    private val states = ArrayList<AppUiState>()
    /**
     * Read inside the composed lambda, so setting it false and recomposing removes the route's
     * content, as leaving the screen would.
     */
    private var shown = true

    @Before fun koin() {
        startKoin {
            modules(module {
                factory { OverviewViewModel() }
                factory { SettingsViewModel() }
            })
        }
    }

    @After fun stop() = stopKoin()

    /** Runs a route's content as the nav host does, with a back stack entry as the view model store owner. */
    private fun route(content: Function4<Any?, Any?, Any?, Any?, Unit>): Pair<Composer, h2.k_2> {
        val entry = h2.k_2("route")
        // The entry is provided as the view model store owner, so any view model the content asks
        // for lands in entry.viewModelStore, where the tests fetch it with single().
        val ui = Composer.compose { c -> if (shown) c.provide(arrayOf(d2.a_2.owner provides entry)) { content(null, entry, c, 0) } }
        return ui to entry
    }

    @Test
    fun routeHandsOnTheViewModelsAppStateAndNavigation() {
        val (ui, entry) = route(ViewModelRouteLambda({ it: AppUiState -> states.add(it) }, Navigator(nav), nav, 0))
        val viewModel = entry.viewModelStore.keys().map { entry.viewModelStore[it] }.single() as OverviewViewModel
        viewModel.uiState.value = "ready"
        viewModel.appUiState.value = AppUiState(title = "Overview")
        viewModel.navigationEvents.tryEmit(NavigateCommand("next"))
        ui.recompose()
        assertEquals(listOf("ready"), ui.nodes("Screen").single().texts())
        assertEquals("Overview", states.last().title)
        assertEquals(listOf("next"), nav.backStack)
    }

    @Test
    fun routeThatLeftNoLongerSetsTheTitleOrNavigates() {
        val (ui, entry) = route(RouteScreenLambda({ states.add(it) }, Navigator(nav), 0))
        val viewModel = entry.viewModelStore.keys().map { entry.viewModelStore[it] }.single() as SettingsViewModel
        shown = false
        ui.recompose()
        viewModel.appUiState.value = AppUiState(title = "Settings")
        viewModel.navigationEvents.tryEmit(NavigateCommand("next"))
        assertEquals(emptyList<Any>(), nav.backStack)
        // Only the default state sent while the route was still composed is recorded; the later
        // title and navigation command reach neither list.
        assertEquals(listOf(AppUiState()), states)
    }

    @Test
    fun gestureZoomsAndPansBothAxes() {
        val y = app.chart.AxisModel(0f, 100f)
        val x = app.chart.AxisModel(0f, 100f)
        val size = D0.I_2((200L shl 32) or 1000L)
        // Puts the raw bits of x in the high 32 bits and those of y in the low 32; y is masked so
        // a negative value's sign extension cannot overwrite x.
        fun offset(x: Float, y: Float) = p0.c_2((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
        ViewModelRouteLambda(y, size, x, 4).invoke(offset(50f, 250f), offset(20f, 100f), 2f, 0f)
        // With the factor 2f each 100-wide range shrinks to a span of 50, and the offsets decide
        // where it lands: 42.5..92.5 on y and 32.5..82.5 on x.
        assertEquals(listOf(42.5f, 92.5f), listOf(y.min, y.max))
        assertEquals(listOf(32.5f, 82.5f), listOf(x.min, x.max))
    }
}
