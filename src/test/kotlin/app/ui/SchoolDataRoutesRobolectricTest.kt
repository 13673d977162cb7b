/*
 * Checks school-data routes against a local SchoolServer. Each test launches MainActivity,
 * activates an account named ada at the server's URL through the AccountManager from Koin,
 * navigates to a route and waits on the activity's ui tree for the expected text. The server
 * belongs to the test instance and is closed, together with Koin, after each test. Some tests
 * render a route's embedded Compose content with runComposeUiTest, and others call a route's view
 * model straight from the nav entry's store.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import app.account.Account
import app.accounts.AccountManager
import app.model.Person
import app.model.ClassModel
import app.navigation.BillingScreen
import app.navigation.SignupRoute
import app.report.indicator.YAxis
import app.report.model.ReportFilter
import app.report.model.ReportOptions
import app.report.model.ReportSeries
import app.report.model.VisualType
import app.report.model.XAxis
import app.reports.ReportsViewModel
import billing.Billing
import world.respect.shared.navigation.Acknowledgement
import world.respect.shared.navigation.Report
import app.navigation.HomeRoute
import app.navigation.LoginScreen
import applaunch.AndroidPackage
import applaunch.LaunchApp
import applaunch.OpdsFeed
import applaunch.OpdsLink
import catalog.CatalogViewModel.Companion.ENTRY
import catalog.CatalogViewModel.Companion.FEED
import feed.Link
import feed.Navigation
import feed.Publication
import feed.PublicationInfo
import kotlinx.datetime.Instant
import navigation.CatalogRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schoolserver.SchoolServer
import world.respect.MainActivity
import world.respect.RespectApp
import world.respect.until
import world.respect.shared.navigation.ReportTemplateList
import world.respect.shared.navigation.PersonList

/** From the launched app with an account active, routes show what the school server holds; their controls reach the school, billing and the report model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RespectApp::class)
@OptIn(ExperimentalTestApi::class)
class SchoolDataRoutesRobolectricTest {
    /**
     * One server per test instance; its persons, classes, feeds, apps and groups are filled before
     * launching or read afterwards.
     */
    private val server = SchoolServer()

    @After
    fun stop() { stopKoin(); server.close() }

    /**
     * Every person shares the last name Lovelace and the same timestamps, so tests can pick
     * persons out of screen text by that name.
     */
    private fun person(guid: String, first: String, user: String) = Person(guid, first, "Lovelace", user, Instant.fromEpochMilliseconds(1), Instant.fromEpochMilliseconds(1))

    private fun start(route: Any): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The account is activated after setup and before navigating, so the route loads its data
        // for this account's school.
        GlobalContext.get().get<AccountManager>().activate(Account("ada", Account.AppInfo(server.url)))
        activity.navController.navigate(route)
        return activity
    }

    @Test
    fun homeTitleIsTheAccountsProfile() {
        server.persons += listOf(person("p1", "Bob", "bob"), person("p2", "Ada", "ada"))
        // Of the two persons only p2 has the user name ada, matching the active account, so the
        // title is Ada Lovelace.
        val ui = start(HomeRoute).ui.until { "Ada Lovelace" in it }
        assertEquals(listOf("Ada Lovelace"), ui.nodes("TopBar").single().texts())
    }

    @Test
    fun eachSchoolsAccountsSeeOnlyThatSchoolsPersons() {
        server.persons += listOf(person("a1", "Ann", "ann"), person("a2", "Al", "al"))
        // A second server with its own URL and persons, whose rows must not show to the first
        // school's account, and the reverse.
        SchoolServer(0).use { other ->
            other.persons += listOf(person("b1", "Bea", "bea"), person("b2", "Ben", "ben"))
            val activity = start(PersonList)
            // Waits until every named person shows, then keeps only the Screen node's lines that
            // contain Lovelace, in the order the screen lists them.
            fun persons(vararg names: String) = activity.ui.until { t -> names.all { n -> "$n Lovelace" in t } }.nodes("Screen").single().texts().filter { "Lovelace" in it }
            assertEquals(listOf("Al Lovelace", "Ann Lovelace"), persons("Ann", "Al"))
            // Signed in at the other school, its account has that school's database and sees only its rows.
            activity.navController.navigate(LoginScreen)
            activity.ui.recompose().type("User", "bea@${other.url}").click("Start").until { "HomeRoute" in it }
            activity.navController.navigate(PersonList)
            assertEquals(listOf("Bea Lovelace", "Ben Lovelace"), persons("Bea", "Ben"))
        }
    }

    @Test
    fun schoolWithoutTemplatesShowsNotFound() {
        val ui = start(ReportTemplateList).ui.until { t -> t.any { "NOT_FOUND" in it } }
        // With no templates on the server, the screen's whole state renders as a no-data state
        // with reason NOT_FOUND.
        assertEquals(listOf("UiState(templates=NoDataLoadedState(reason=NOT_FOUND))"), ui.nodes("Screen").single().texts())
    }

    @Test
    fun lessonListOpensNavigationsFeedsAppsInTheLauncherAndAddsToTheAppList() {
        // Each publication links a cover image and an entry URL typed ENTRY, which is what a click
        // on it opens.
        fun publication(title: String, url: String) = Publication(listOf(Link("c.png", "image/png"), Link(url, ENTRY)), PublicationInfo(mapOf("en" to title)))
        // The root feed reaches maths through a navigation with the number 7 and lists Chess;
        // maths lists Fractions and links back to root as its alternate.
        server.feeds += listOf(
            OpdsFeed(guid = "root", navigation = listOf(Navigation(listOf(Link("feeds?guid=maths", FEED)), 7)), publications = listOf(publication("Chess", "apps?guid=a0"))),
            OpdsFeed(listOf(OpdsLink("feeds?guid=root", listOf("alternate"))), "maths", publications = listOf(publication("Fractions", "apps?guid=a1"))),
        )
        // Apps a0 and a1 are what the publications' entry links point to, each tied to an Android
        // package.
        server.apps += listOf(LaunchApp(AndroidPackage("org.chess"), "a0"), LaunchApp(AndroidPackage("org.fractions"), "a1"))
        val activity = start(CatalogRoute)
        @Suppress("UNCHECKED_CAST")
        fun lessons(drive: androidx.compose.ui.test.ComposeUiTest.() -> Unit) = runComposeUiTest {
            setContent { (activity.ui.until { "CatalogRoute" in it }.nodes("Compose").single().attrs["content"] as @Composable () -> Unit)() }
            waitUntil(timeoutMillis = 5000) { onAllNodesWithText("Chess").fetchSemanticsNodes().isNotEmpty() }
            drive()
        }
        lessons {
            // Clicking the navigation labelled 7 opens the maths feed.
            onNodeWithText("7").performClick()
            waitUntil(timeoutMillis = 5000) { onAllNodesWithText("Fractions").fetchSemanticsNodes().isNotEmpty() }
            // Try shows the feed that maths names as its alternate, resolved against its URL.
            onNodeWithText("Try").performClick()
            waitUntil(timeoutMillis = 5000) { onAllNodesWithText("Chess").fetchSemanticsNodes().isNotEmpty() }
            onNodeWithText("Chess").performClick()
        }
        // Opening Chess launches app a0, so its package org.chess shows on the launcher screen.
        activity.ui.until { t -> t.any { "org.chess" in it } }
        assertEquals("RespectAppLauncher", activity.ui.nodes("Screen").single().text)
        activity.navController.navigate(CatalogRoute)
        // A fresh catalog visit, where Add leads to the app list instead of launching.
        lessons { onNodeWithText("Add").performClick() }
        activity.ui.until { "RespectAppList" in it }
    }

    @Test
    fun acknowledgementSavesEachNameAtTheSchool() {
        // Each Save should post the typed name as a group at the school, kept in the order saved.
        val ui = start(Acknowledgement).ui.recompose().type("Name", "Team Kiwi").click("Save")
        ui.until { server.groups == listOf("Team Kiwi") }.type("Name", "Team Tui").click("Save")
        ui.until { server.groups == listOf("Team Kiwi", "Team Tui") }
    }

    @Test
    fun billingShowsItsAnswerForTheTemplate() {
        val activity = start(BillingScreen("t1"))
        // Billing from Koin is told that t2 is paid, so the answer is unpaid for t1 and paid for
        // t2.
        GlobalContext.get().get<Billing>().paid += "t2"
        activity.ui.recompose().click("Submit").until { "unpaid" in it }
        activity.navController.navigate(BillingScreen("t2"))
        activity.ui.recompose().click("Submit").until { "paid" in it }
    }

    @Test
    fun scanPicksOneOfTheSchoolsClassesAsTheClassCode() {
        // Classes Algebra and Botany get the codes S0 and S1 in their seventh field, which the
        // scan hands back as the class code.
        server.classes += listOf("Algebra", "Botany").mapIndexed { i, t -> ClassModel("c$i", t, "ACTIVE", "", Instant.fromEpochMilliseconds(1), Instant.fromEpochMilliseconds(1), "S$i") }
        // Done with nothing picked keeps the scan route open.
        val ui = start(SignupRoute(server.url, "{}")).ui.recompose().click("Scan").until { "Botany" in it }.click("Done")
        assertEquals("ScanRoute", ui.nodes("Screen").single().text)
        // Picking Botany returns its code S1 to the sign-up route.
        ui.click("Botany").click("Done").until { "S1" in it }
        assertEquals("SignupRoute", ui.nodes("Screen").single().text)
    }

    @Test
    fun reportOptionsAddEditAndRemoveASeriesFilters() {
        val activity = start(Report)
        activity.ui.recompose()
        val store = activity.navController.b.h.value.last().viewModelStore
        // The report route's view model is taken from the current entry's store, so its filter
        // methods can be called directly.
        val vm = store.keys().map { store[it] }.filterIsInstance<ReportsViewModel>().single()
        vm.onEntityChanged(ReportOptions(listOf("A", "B").map { ReportSeries(YAxis("Users", "count"), XAxis.DAY, VisualType.BAR_CHART, it) }))
        // Filters are added to series 1, 1 and then 0; the expected result shows the new filters
        // numbered 1, 2 and 3, so editing filter 2 changes series 1's second filter in place, and
        // onRemoveFilter(1, 0) then leaves series 1 with only the edited filter.
        listOf(1, 1, 0).forEach(vm::onAddFilter)
        val edited = ReportFilter(2, "gender", "F")
        vm.onEditFilter(edited)
        vm.onRemoveFilter(1, 0)
        assertEquals(listOf(listOf(ReportFilter(3)), listOf(edited)), vm.state.value.reportOptions.series.map { it.filters })
    }
}
