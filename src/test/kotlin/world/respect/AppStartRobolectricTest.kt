package world.respect

import androidx.compose.runtime.Composable
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.v2.runComposeUiTest
import app.navigation.BackCommand
import app.navigation.NavigateCommand
import app.navigation.Navigator
import app.settings.SettingsViewModel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import routes.SettingsScreen
import runtime.Composer

/** The README's start command: launches MainActivity and prints what its screen shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RespectApp::class)
@OptIn(ExperimentalTestApi::class)
class AppStartRobolectricTest {
    @After
    fun stop() = stopKoin()

    private fun print(ui: Composer) = ui.shown().map { "${it.kind}: ${it.text ?: ""}" }.also { println(it.joinToString("\n")) }

    /** Composes the route's real-Compose screen (its "Compose" node) in the headless Compose host, prints it, and lets [drive] act on it. */
    @Suppress("UNCHECKED_CAST")
    fun compose(ui: Composer, drive: ComposeUiTest.() -> Unit) = runComposeUiTest {
        setContent { (ui.nodes("Compose").single().attrs["content"] as @Composable () -> Unit)() }
        println(onRoot().printToString())
        drive()
    }

    @Test
    fun launcherShowsTheTopBarOverTheLoginRouteThenTheSettingsRoute() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navController
        println("== the app, started")
        val login = print(activity.ui)
        assertEquals(listOf("TopBar: ", "NavHost: app.navigation.LoginScreen", "Screen: LoginScreen"), login.filter { it.startsWith("TopBar") || it.startsWith("NavHost") || it.startsWith("Screen") })
        runBlocking { Navigator(nav).collect(flowOf(NavigateCommand(SettingsScreen("school")))) }
        println("== after navigating to the settings route")
        val settings = print(activity.ui.recompose())
        assertEquals(listOf("NavHost: routes.SettingsScreen", "Screen: Settings"), settings.filter { it.startsWith("NavHost") || it.startsWith("Screen") })
        // The settings screen's view model sends a command; the nav host hands it to the nav controller.
        val store = nav.b.h.value.last().viewModelStore
        store.keys().map { store[it] }.filterIsInstance<SettingsViewModel>().single().navigationEvents.tryEmit(BackCommand())
        println("== after the settings view model's back command")
        assertEquals(listOf("NavHost: app.navigation.LoginScreen", "Screen: LoginScreen"), print(activity.ui.recompose()).filter { it.startsWith("NavHost") || it.startsWith("Screen") })
        // A route that is no destination of the nav graph fails, as the real nav controller does.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { Navigator(nav).collect(flowOf(NavigateCommand("nowhere"))) } }
    }
}
