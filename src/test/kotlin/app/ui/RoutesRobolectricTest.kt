/*
 * Launches MainActivity under Robolectric, with RespectApp as the application, and checks the
 * app's nav graph end to end through the activity's test UI tree. Each test navigates the
 * activity's nav controller, recomposes the ui and reads named nodes such as Screen, NavHost,
 * Compose and TopBar. Koin is stopped after each test, so the next launch begins without the
 * previous global context.
 */
package app.ui

import app.model.ClassModel
import app.model.Person
import app.navigation.BillingScreen
import app.navigation.EditProfileRoute
import app.navigation.PendingApprovalRoute
import app.navigation.SignupRoute
import app.settings.SettingsViewModel
import app.state.AppUiState
import ga.ContactsScreen
import kotlinx.datetime.Instant
import navigation.ContinueRoute
import navigation.CreateAccountRoute
import navigation.EditRoute
import navigation.EntryDetailRoute
import navigation.ResetLinkRoute
import navigation.SchoolRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import routes.SettingsScreen
import schoolserver.SchoolServer
import world.respect.MainActivity
import world.respect.RespectApp
import world.respect.until
import world.respect.shared.viewmodel.manageuser.profile.ProfileType

/** From the launched app, every destination of its nav graph shows its view model's screen, whose controls run its actions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RespectApp::class)
class RoutesRobolectricTest {
    @After
    fun stop() = stopKoin()

    private val school = "http://school.test/"
    /**
     * Routes that need arguments, keyed by their class; any graph key missing here is treated as
     * an object declaration and reached through its INSTANCE field.
     */
    private val routes = listOf(
        SignupRoute(school, "{}"), EditProfileRoute(school, ProfileType.STUDENT, "{}"), PendingApprovalRoute(), BillingScreen("t1"),
        EditRoute(null), EntryDetailRoute("p1"), CreateAccountRoute("{}", school), ResetLinkRoute(school), SchoolRoute(school),
        ContactsScreen("p1"), SettingsScreen("s"),
    ).associateBy { it::class }

    @Test
    fun everyDestinationShowsItsScreenAndAControlMovesTheApp() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navController
        // Only destinations with these names must render exactly one Compose node; every other
        // destination must render none.
        val compose = setOf("EditRoute", "CatalogRoute", "IndicatorList", "Report")
        for (kind in nav.graph.keys) {
            // For a Kotlin object the static INSTANCE field holds the singleton, so reading it
            // with a null receiver yields the route value.
            nav.navigate(routes[kind] ?: kind.java.getField("INSTANCE").get(null))
            val ui = activity.ui.recompose()
            val screen = ui.nodes("Screen").single().text
            // The NavHost node's text ends in the route's qualified class name, so the part after
            // the last dot must equal the graph key's simple name.
            assertEquals(kind.simpleName, ui.nodes("NavHost").single().text!!.substringAfterLast('.'))
            assertEquals(kind.simpleName in compose, ui.nodes("Compose").size == 1)
            // A screen is named either after its route or after one of these screens that several
            // routes share.
            if (screen != kind.simpleName) assertTrue(screen in setOf("Settings", "About", "Overview", "History", "Details", "Statistics"))
        }
        // Pins the graph at 36 destinations, so adding or removing one changes this count.
        assertEquals(36, nav.graph.size)
        nav.navigate(SignupRoute(school, "{}"))
        // Typing a class code and pressing Next on sign-up should move to account creation, with
        // the code carried in its JSON details.
        val ui = activity.ui.recompose().type("Class code", "C7").click("Next")
        assertEquals("CreateAccountRoute", ui.nodes("Screen").single().text)
        assertTrue("\"code\":\"C7\"" in (nav.backStack.last() as CreateAccountRoute).details)
    }

    @Test
    fun theTopBarShowsTheTitleOfTheRouteShown() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navController
        nav.navigate(SettingsScreen("maple-primary"))
        activity.ui.recompose()
        val store = nav.b.h.value.last().viewModelStore
        // Setting this view model's app state title is what the top bar is expected to pick up.
        store.keys().map { store[it] }.filterIsInstance<SettingsViewModel>().single().appUiState.value = AppUiState(title = "Maple settings")
        // The title arrives asynchronously, so this polls up to 100 times, 20 ms apart (about two
        // seconds in all), before asserting.
        repeat(100) { if ("Maple settings" !in activity.ui.recompose().texts()) Thread.sleep(20) }
        assertEquals("Maple settings", activity.ui.texts().first())
        nav.b()
        // Two recompositions let the previous route leave; afterwards the first text is empty and
        // the old title appears nowhere.
        val texts = activity.ui.recompose().recompose().texts()
        assertEquals(listOf("", false), listOf(texts.first(), "Maple settings" in texts))
    }

    /** Signed in, Join and the sign-up routes send their codes to the app's sign-in service, which checks the school server's classes. */
    @Test
    fun signupRoutesGoOnOrShowWhatTheSignInServiceAnswers() = SchoolServer().use { server ->
        val t = Instant.DISTANT_PAST
        // Only the user name ada matters for the sign-in below; the class's T1 and S1 are the
        // values later accepted as invite code and class code.
        server.persons += Person("p1", "", "", "ada", t, t)
        server.classes += ClassModel("c1", "Algebra", "ACTIVE", "", t, t, "S1", "T1")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val ui = activity.ui
        fun until(text: String) { ui.until { it.any { t -> text in t } } }
        // Signs in as ada at the test server's URL, then waits for the home route before going on.
        ui.type("User", "ada@${server.url}").click("Start"); until("HomeRoute")
        activity.navController.navigate(SchoolRoute(server.url))
        // An unknown invite code keeps the school route and shows the no-class error; T1 then
        // leads to pending approval.
        ui.recompose().type("Invite code", "X").click("Join"); until("errorText=DynamicText(d=No class of")
        ui.type("Invite code", "T1").click("Join"); until("PendingApprovalRoute")
        activity.navController.navigate(ContinueRoute)
        // The continue route's Submit runs the same invite check and, with T1, moves on to
        // sign-up.
        ui.recompose().type("Invite code", "X").click("Submit"); until("No class of")
        ui.type("Invite code", "T1").click("Submit"); until("SignupRoute")
        // On sign-up the class code X is refused and S1 leads to account creation, whose Update
        // password action ends at pending approval.
        ui.type("Class code", "X").click("Submit"); until("No class of")
        ui.type("Class code", "S1").click("Submit"); until("CreateAccountRoute")
        ui.click("Update password"); until("PendingApprovalRoute")
    }
}
