package app.ui

import app.account.Account
import app.accounts.AccountManager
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
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import runtime.Composer
import schoolserver.SchoolServer
import world.respect.MainActivity
import world.respect.RespectApp
import world.respect.shared.navigation.Acknowledgement
import world.respect.shared.navigation.Report

/** From the launched app, with an account of the school-server stand-in active, controls reach the school, billing and the report model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RespectApp::class)
class SchoolControlsRobolectricTest {
    private val server = SchoolServer()
    private val activity by lazy {
        GlobalContext.get().get<AccountManager>().activate(Account("ada", Account.AppInfo(server.url)))
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
    private val ui get() = activity.ui

    @After
    fun stop() { stopKoin(); server.close() }

    private fun until(done: (List<String>) -> Boolean): Composer {
        repeat(200) { if (done(ui.recompose().shown().mapNotNull { it.text })) return ui; Thread.sleep(50) }
        error("not shown: ${ui.shown()}")
    }

    @Test
    fun acknowledgementSavesEachNameAtTheSchool() {
        activity.navController.navigate(Acknowledgement)
        ui.recompose().type("Name", "Team Kiwi").click("Save")
        until { server.groups == listOf("Team Kiwi") }.type("Name", "Team Tui").click("Save")
        until { server.groups == listOf("Team Kiwi", "Team Tui") }
    }

    @Test
    fun billingShowsItsAnswerForTheTemplate() {
        GlobalContext.get().get<Billing>().paid += "t2"
        for ((template, answer) in listOf("t1" to "unpaid", "t2" to "paid")) {
            activity.navController.navigate(BillingScreen(template))
            ui.recompose().click("Submit")
            until { answer in it }
        }
    }

    @Test
    fun scanPicksOneOfTheSchoolsClassesAsTheClassCode() {
        server.classes += listOf("Algebra", "Botany").mapIndexed { i, t -> ClassModel("c$i", t, "ACTIVE", "", Instant.fromEpochMilliseconds(1), Instant.fromEpochMilliseconds(1), "S$i") }
        activity.navController.navigate(SignupRoute(server.url, "{}"))
        ui.recompose().click("Scan")
        until { "Botany" in it }.click("Done")
        assertEquals("ScanRoute", ui.nodes("Screen").single().text)
        ui.click("Botany").click("Done")
        until { "S1" in it }
        assertEquals("SignupRoute", ui.nodes("Screen").single().text)
    }

    @Test
    fun reportOptionsAddEditAndRemoveASeriesFilters() {
        activity.navController.navigate(Report)
        ui.recompose()
        val store = activity.navController.b.h.value.last().viewModelStore
        val vm = store.keys().map { store[it] }.filterIsInstance<ReportsViewModel>().single()
        vm.onEntityChanged(ReportOptions(listOf("A", "B").map { ReportSeries(YAxis("Users", "count"), XAxis.DAY, VisualType.BAR_CHART, it) }))
        listOf(1, 1, 0).forEach(vm::onAddFilter)
        val edited = ReportFilter(2, "gender", "F")
        vm.onEditFilter(edited)
        vm.onRemoveFilter(1, 0)
        assertEquals(listOf(listOf(ReportFilter(3)), listOf(edited)), vm.state.value.reportOptions.series.map { it.filters })
    }
}
