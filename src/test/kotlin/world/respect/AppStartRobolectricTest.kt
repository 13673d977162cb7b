package world.respect

import app.navigation.NavigateCommand
import app.navigation.Navigator
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
class AppStartRobolectricTest {
    @After
    fun stop() = stopKoin()

    private fun print(ui: Composer) = ui.shown().map { "${it.kind}: ${it.text ?: ""}" }.also { println(it.joinToString("\n")) }

    @Test
    fun launcherShowsTheTopBarOverTheLoginRouteThenTheSettingsRoute() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("== the app, started")
        val login = print(activity.ui)
        assertEquals(listOf("TopBar: ", "NavHost: app.navigation.LoginScreen", "Screen: LoginScreen"), login.filter { it.startsWith("TopBar") || it.startsWith("NavHost") || it.startsWith("Screen") })
        runBlocking { Navigator(activity.navController).collect(flowOf(NavigateCommand(SettingsScreen("school")))) }
        println("== after navigating to the settings route")
        val settings = print(activity.ui.recompose())
        assertEquals(listOf("NavHost: routes.SettingsScreen", "Screen: Settings"), settings.filter { it.startsWith("NavHost") || it.startsWith("Screen") })
    }
}
