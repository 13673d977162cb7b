/*
 * Composes the app scaffold, icon and nav host with a fake navigator and checks the nodes they
 * emit. Koin is started before each test with a shared AppStateRepository and a session view model
 * factory, and stopped after, so each test starts clean. The tests check back-button visibility
 * against the back stack, top-bar colors per style, search focus, the scaffold dropping its state
 * subscription when it leaves composition, the logo, and the nav host's start route.
 */
package app.ui

import app.data.AppStateRepository
import app.navigation.LoginScreen
import app.state.AppUiState
import app.state.TopBarStyle
import androidx.compose.ui.Modifier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import runtime.Composer

class AppScaffoldTest {
    /**
     * The graph holds the route classes the fake navigator accepts.
     */
    private val nav = h2.A_2().apply { graph = mapOf(String::class to null, LoginScreen::class to null) }

    /**
     * The repository is a single, so the last test reads the same instance the scaffold used.
     */
    @Before fun koin() { startKoin { modules(module { single { AppStateRepository() }; factory { Xa.SessionViewModel { app.account.RedeemPending } } }) } }
    @After fun stop() = stopKoin()

    private fun scaffold(state: AppUiState, search: Boolean = false, onAction: (() -> Unit)? = {}) =
        Composer.compose { c -> AppScaffold(search, state, nav, onAction, c, 0) }

    @Test
    fun standardTopBarShowsTitleAndBackButtonWhenAsked() {
        // With "details" above LoginScreen, the back button must be shown.
        nav.navigate(LoginScreen); nav.navigate("details")
        val ui = scaffold(AppUiState("Reports", showBackButton = true))
        val bar = ui.nodes("TopBar").single()
        assertEquals(listOf("Reports"), bar.texts())
        val scheme = R.I_2.a.defaultValue()
        // The standard style takes its colors from the default scheme, with 0 in the second and
        // fourth places.
        assertEquals(R.K3_2(scheme.c, 0L, scheme.a, 0L), bar.attrs["colors"])
        // Clicking back pops "details", leaving only LoginScreen.
        ui.shown().first { it.attrs["role"] == "back" }.onClick!!()
        assertEquals(listOf<Any>(LoginScreen), nav.backStack)
        // After recomposition LoginScreen is on top, so the back button is gone.
        assertEquals(emptyList<Any>(), ui.recompose().shown().filter { it.attrs["role"] == "back" })
    }

    @Test
    fun topLevelRouteHidesBackAndOtherStylesAreSeeThrough() {
        // LoginScreen is on top, so back stays hidden even though "list" lies below it.
        nav.navigate("list"); nav.navigate(LoginScreen)
        val ui = scaffold(AppUiState("Login", topBarStyle = TopBarStyle.TRANSPARENT), search = true)
        assertEquals(emptyList<Any>(), ui.shown().filter { it.attrs["role"] == "back" })
        val colors = ui.nodes("TopBar").single().attrs["colors"] as R.K3_2
        // The transparent style uses the same color for the scrolled container, navigation icon
        // and title.
        assertEquals(listOf(q0.r_2.d, q0.r_2.d, q0.r_2.d), listOf(colors.scrolledContainerColor, colors.navigationIconContentColor, colors.titleContentColor))
        val search = ui.shown().first { it.attrs["role"] == "search" }
        // Showing search asks its focus requester for focus exactly once.
        assertEquals(1, (search.attrs["focusRequester"] as o0.n_2).requests)
        assertTrue(ui.shown().any { it.attrs["role"] == "action" })
    }

    @Test
    fun scaffoldThatLeftStopsCollectingTheAppState() {
        var shown = true
        val ui = Composer.compose { c -> if (shown) AppScaffold(false, AppUiState(), nav, null, c, 0) }
        shown = false
        ui.recompose()
        // Once the scaffold has left composition, nothing is still collecting the repository's
        // state.
        assertEquals(0, GlobalContext.get().get<AppStateRepository>().state.subscriptionCount.value)
    }

    @Test
    fun appIconShowsTheLogo() {
        val image = Composer.compose { c -> AppIcon(0, c) }.nodes("Image").single()
        assertEquals("app_icon", image.text)
        assertEquals(app.R.drawable.app_logo, (image.attrs["painter"] as app.ui.compose.ResourcePainter).id)
    }

    @Test
    fun navHostStartsAtLoginWithTheBuilderRoutes() {
        // Composing the host pushes LoginScreen as the start route and names it on the NavHost
        // node.
        val ui = Composer.compose { c -> AppNavHost(nav, {}, Modifier, c, 0) }
        assertEquals(listOf<Any>(LoginScreen), nav.backStack)
        assertTrue(LoginScreen::class in nav.graph)
        assertEquals(LoginScreen::class.qualifiedName, ui.nodes("NavHost").single().text)
    }
}
