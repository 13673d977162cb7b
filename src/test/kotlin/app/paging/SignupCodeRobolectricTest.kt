/*
 * Exercises invite-code submission in InviteViewModel and code redemption in CodeEntryViewModel,
 * both started through SuspendBlock. inviteVm wires in a redeemer that records each code and
 * username pair in asked and returns the given answer, or wires in no redeemer when the answer is
 * null. The tests read the navigation command a view model sent from its replay cache. The redeem
 * test runs under the app's application class so that Koin is started. It checks that a signed-in
 * result opens an account scope, and that a failure result or a thrown exception sets the error
 * text.
 */
package app.paging

import app.account.Account
import app.account.InviteAccepted
import app.account.InviteRejected
import app.account.RedeemFailed
import app.account.RedeemSignedIn
import app.accounts.AccountManager
import app.data.AccountSource
import app.invite.InviteRedeemer
import app.invite.InviteUiState
import app.invite.InviteViewModel
import app.invite.RegistrationRepository
import app.model.Person
import app.navigation.EditProfileRoute
import app.navigation.HomeRoute
import app.navigation.NavCommand
import app.navigation.NavigateCommand
import app.navigation.PendingApprovalRoute
import app.navigation.SchoolArgs
import app.navigation.SignupRoute
import app.roles.PersonRole
import app.school.repository.SyncRepository
import dataload.Success
import io.ktor.http.Url
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import signup.SignupDetails
import uitext.DynamicText
import uitext.ResourceText
import world.respect.RespectApp
import world.respect.shared.viewmodel.manageuser.profile.ProfileType

@RunWith(RobolectricTestRunner::class)
class SignupCodeRobolectricTest {
    private val school = Url("https://school.example/")
    private val person = Person("p1", "Ada", "Lovelace", "ada", Instant.fromEpochMilliseconds(1), Instant.fromEpochMilliseconds(1))
    private val asked = ArrayList<Pair<String, String>>()

    /**
     * An unconfined main dispatcher lets launches inside the view models run to completion within
     * submit.
     */
    @Before fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())
    /**
     * stopKoin clears the global context that the application class started, so the next test
     * begins without it.
     */
    @After fun reset() { Dispatchers.resetMain(); stopKoin() }

    private fun inviteVm(code: String, role: PersonRole, answer: Any?) = InviteViewModel(
        SchoolArgs(school, SignupDetails(role = role)),
        CompletableDeferred(person),
        CompletableDeferred(true),
        answer?.let { InviteRedeemer { c, u -> asked += c to u; it as app.account.InviteResult } },
        RegistrationRepository(),
        InviteUiState(inviteInfo = "invite", inviteCode = code),
    )

    /**
     * Runs the submit block to completion on the calling thread, with the view model as its
     * captured argument.
     */
    private fun submit(vm: InviteViewModel) = runBlocking { SuspendBlock(2, null, null, null, vm)(null) }
    /**
     * singleOrNull gives null when the view model sent no command.
     */
    private fun sent(vm: InviteViewModel): NavCommand? = vm.navCommandFlow.replayCache.singleOrNull()

    @Test
    fun blankInviteCodeShowsRequiredAndSendsNothing() {
        // A code of only spaces counts as blank, so the redeemer must not be asked.
        val vm = inviteVm("  ", PersonRole.PARENT, InviteAccepted("t"))
        submit(vm)
        assertEquals("required", (vm.uiState.value.inviteCodeError as ResourceText).d.key)
        assertTrue(asked.isEmpty())
        assertNull(sent(vm))
    }

    @Test
    fun acceptedParentGoesToChildProfileWithTokenSaved() {
        val vm = inviteVm("INV-1", PersonRole.PARENT, InviteAccepted("tok"))
        submit(vm)
        assertEquals(listOf("INV-1" to "ada"), asked)
        val route = (sent(vm) as NavigateCommand).route as EditProfileRoute
        assertEquals(ProfileType.CHILD, route.type)
        // The token is stored in the registration repository under the school URL.
        assertEquals("tok", vm.registrationRepository.saved[school]!!.invite.credential!!.value)
        assertNull(vm.uiState.value.inviteCodeError)
    }

    @Test
    fun acceptedOtherRoleWaitsRejectedShowsMessageNoRedeemerSignsUp() {
        val teacher = inviteVm("INV-2", PersonRole.TEACHER, InviteAccepted("tok"))
        submit(teacher)
        // Non-parent roles with an accepted invite go to pending approval rather than to a
        // profile.
        assertTrue((sent(teacher) as NavigateCommand).route is PendingApprovalRoute)
        val rejected = inviteVm("INV-3", PersonRole.TEACHER, InviteRejected("expired"))
        submit(rejected)
        assertEquals("expired", (rejected.uiState.value.errorText as DynamicText).d)
        assertNull(sent(rejected))
        val plain = inviteVm("INV-4", PersonRole.STUDENT, null)
        submit(plain)
        val signup = (sent(plain) as NavigateCommand).route as SignupRoute
        // The signup route carries its details as JSON, and decoding them shows the typed code.
        assertEquals("INV-4", Json.decodeFromString(SignupDetails.serializer(), signup.details).invite.code)
    }

    @Test
    @Config(application = RespectApp::class)
    fun redeemedCodeSignsInAndOpensTheAccountScopeOrShowsFailure() {
        val accounts = AccountSource { app.data.PersonFinder { Success(person) } }
        val vm = CodeEntryViewModel(SchoolArgs(school)) { it == "ada" }
        val account = Account("ada", Account.AppInfo("$school"))
        runBlocking { SuspendBlock(0, null, accounts, vm, app.account.RedeemCode { RedeemSignedIn(account, "session") })(null) }
        assertEquals(account, vm.account.value)
        assertEquals("session", vm.session.value)
        val scope = GlobalContext.get().get<AccountManager>().activeScope!!
        // The scope id combines the username with the school URL.
        assertEquals("account:ada@$school", scope.id)
        assertEquals(school, scope.get<SyncRepository>().remote.schoolUrl)
        assertEquals(HomeRoute, (vm.navCommandFlow.replayCache.single() as NavigateCommand).route)
        val failing = CodeEntryViewModel(SchoolArgs(school)) { true }
        runBlocking { SuspendBlock(0, null, accounts, failing, app.account.RedeemCode { RedeemFailed("bad code") })(null) }
        assertEquals(app.text.StringText("bad code"), failing.mutableUiState.value.errorText)
        runBlocking { SuspendBlock(0, null, accounts, failing, app.account.RedeemCode { throw java.io.IOException("offline") })(null) }
        // An IOException produces the generic error resource, not the exception's message.
        assertEquals(app.resources.Strings.genericError(), (failing.mutableUiState.value.errorText as ResourceText).d)
    }
}
