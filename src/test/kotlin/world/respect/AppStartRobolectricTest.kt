package world.respect

import androidx.compose.runtime.Composable
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.v2.runComposeUiTest
import app.accounts.AccountManager
import app.model.ClassModel
import app.model.Person
import app.navigation.BackCommand
import app.navigation.LoginScreen
import app.navigation.NavigateCommand
import app.navigation.Navigator
import app.settings.SettingsViewModel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import navigation.ResetLinkRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import routes.SettingsScreen
import runtime.Composer
import schoolserver.SchoolServer
import sync.SyncWorker
import world.respect.shared.navigation.AccountList
import world.respect.shared.navigation.ClazzList
import world.respect.shared.navigation.PersonList

/** Recomposes until [done] holds for what the screen shows (the app's coroutines run on their own thread). */
internal fun Composer.until(done: (List<String>) -> Boolean): Composer {
    repeat(200) { if (done(recompose().shown().mapNotNull { it.text })) return this; Thread.sleep(50) }
    error("not shown: ${shown()}")
}

/** The README's start command: launches MainActivity and prints what its screen shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RespectApp::class)
@OptIn(ExperimentalTestApi::class)
class AppStartRobolectricTest {
    private val server = SchoolServer()

    @After
    fun stop() { stopKoin(); server.close() }

    private fun print(title: String, ui: Composer) = ui.shown().map { "${it.kind}: ${it.text ?: ""}" }
        .also { println("== $title\n" + it.joinToString("\n")) }.filter { it.startsWith("NavHost") || it.startsWith("Screen") }

    /** Composes the route's real-Compose screen (its "Compose" node) in the headless Compose host, prints it, and lets [drive] act on it. */
    @Suppress("UNCHECKED_CAST")
    fun compose(ui: Composer, drive: ComposeUiTest.() -> Unit) = runComposeUiTest {
        setContent { (ui.nodes("Compose").single().attrs["content"] as @Composable () -> Unit)() }
        drive()
        println(onRoot().printToString())
    }

    @Test
    fun launcherShowsLoginThenFollowsTheAppsCommandsAndActions() {
        server.classes += listOf("Algebra", "Botany").mapIndexed { i, t -> ClassModel("c$i", t, "ACTIVE", "", Instant.fromEpochMilliseconds(1), Instant.fromEpochMilliseconds(0)) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navController
        val go = { route: Any -> runBlocking { Navigator(nav).collect(flowOf(NavigateCommand(route))) } }
        assertEquals(listOf("NavHost: app.navigation.LoginScreen", "Screen: LoginScreen"), print("the app, started", activity.ui))
        go(SettingsScreen("school"))
        assertEquals(listOf("NavHost: routes.SettingsScreen", "Screen: Settings"), print("the settings route", activity.ui.recompose()))
        // The settings screen's view model sends a command; the nav host hands it to the nav controller.
        val store = nav.b.h.value.last().viewModelStore
        store.keys().map { store[it] }.filterIsInstance<SettingsViewModel>().single().navigationEvents.tryEmit(BackCommand())
        assertEquals("NavHost: app.navigation.LoginScreen", print("after its back command", activity.ui.recompose())[0])
        // A route that is no destination of the nav graph fails, as the real nav controller does.
        assertThrows(IllegalArgumentException::class.java) { go("nowhere") }

        // The app's sign-in service stand-in answers from the school server: while it knows nobody, the link fails.
        go(ResetLinkRoute(server.url))
        print("the reset link route", activity.ui.recompose().click("Redeem").until { it.any { t -> "knows no user" in t } })
        server.persons += listOf("ada", "bob").map { Person("p$it", it.uppercase(), "", it, Instant.DISTANT_PAST, Instant.DISTANT_PAST) }
        // Home: the signed-in person's profile from the school, the display name as the title.
        print("signed in: home", activity.ui.click("Redeem").until { it.firstOrNull()?.startsWith("ADA") == true })
        val accounts = GlobalContext.get().get<AccountManager>()
        assertEquals("account:ada@${server.url}", accounts.activeScope!!.id)

        // The login route signs a user the school knows in at the active account's school; an unknown one fails.
        go(LoginScreen)
        activity.ui.recompose().type("User", "cy").click("Start").until { it.any { t -> "knows no user \"cy\"" in t } }
        activity.ui.type("User", "bob").click("Start").until { "HomeRoute" in it }
        // Both accounts are listed, the active one selected; choosing ada makes her active, her settings control opens her school's.
        go(AccountList)
        print("the account list", activity.ui.until { t -> t.any { "selectedAccount=Account(id=bob" in it } })
        val bobsSync = accounts.activeScope!!.get<SyncWorker>()
        activity.ui.click("ada@${server.url}").until { accounts.activeScope!!.id == "account:ada@${server.url}" }
        // bob's scope has closed, and DispatchTask 18 has cancelled its sync.
        assertTrue(bobsSync.job!!.isCancelled)
        activity.ui.click("Settings of ada@${server.url}").until { "routes.SettingsScreen" in it }
        assertEquals(SettingsScreen(server.url), nav.backStack.last())

        go(ClazzList)
        print("the class list", activity.ui.until { "Botany" in it })

        go(PersonList)
        activity.ui.recompose().click("Add").until { "EditRoute" in it }
        print("a new person's editor", activity.ui)
        compose(activity.ui) { onNode(hasSetTextAction() and hasText("First")).performTextReplacement("Ada") }
        activity.ui.until { it.any { t -> "firstName=Ada" in t } }.click("Save")
        go(PersonList)
        print("the person list, after the save", activity.ui.until { it.any { t -> t.startsWith("Ada") } })
        repeat(100) { if (server.persons.none { it.firstName == "Ada" }) Thread.sleep(50) }
        println("== the school server's persons, after the sync\n" + server.persons.joinToString("\n") { "${it.firstName} ${it.username ?: ""}" })
        assertTrue(server.persons.any { it.firstName == "Ada" })
    }
}
