/*
 * Checks ActionInvoker, which is built from an action number and a view model and then called with
 * no arguments, by looking at what each action leaves behind. The main dispatcher is replaced with
 * an UnconfinedTestDispatcher around each test, so coroutines started by an action run at once,
 * before the assertions. Outcomes are read from view model state, from the replay caches of
 * navCommands flows, from Robolectric's shadows of started activities, the clipboard and toasts,
 * or from callbacks passed to view model constructors.
 */
package app.ui.actions

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.accounts.AccountInfo
import app.model.Person
import app.navigation.BackCommand
import app.navigation.NavCommand
import app.navigation.NavigateCommand
import app.roles.PersonRole
import applaunch.AndroidPackage
import applaunch.AppLaunchUiState
import applaunch.AppLaunchViewModel
import applaunch.LaunchApp
import applaunch.OpdsFeed
import applaunch.OpdsLink
import applaunch.PlatformContext
import backnav.BackDispatcher
import catalog.CatalogUiState
import catalog.CatalogViewModel
import classcode.ClassCodeArgs
import classcode.ClassCodeViewModel
import dataload.Failure
import dataload.Success
import dialogstate.DialogStateUiState
import dialogstate.DialogStateViewModel
import enterlink.EnterLinkViewModel
import entrydetail.EntryDetailViewModel
import entrylist.EntryListViewModel
import groupname.GroupNameViewModel
import grouppicture.GroupPictureUiState
import grouppicture.GroupPictureViewModel
import invitecode.InviteCodeViewModel
import io.ktor.http.Url
import itemedit.ItemEditUiState
import itemedit.ItemEditViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import navigation.CatalogRoute
import navigation.CreateAccountRoute
import navigation.EditRoute
import navigation.EntryDetailRoute
import navigation.NavResultReturner
import navigation.ResetLinkRoute
import navigation.SchoolRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import password.PasswordArgs
import password.PasswordViewModel
import profiletype.ProfileTypeViewModel
import resultpicker.PickedResult
import resultpicker.ResultPickerViewModel
import sharetext.ClipboardHelper
import sharetext.ShareTextUiState
import sharetext.ShareTextViewModel
import signup.SignupDetails
import strings.FormStrings
import strings.LinkStrings
import kotlinx.datetime.Clock
import toggles.ToggleSettingsViewModel
import world.respect.RespectApp
import world.respect.WebViewActivity
import world.respect.shared.viewmodel.manageuser.profile.ProfileType

@RunWith(RobolectricTestRunner::class)
class ActionInvokerRobolectricTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())
    @After fun reset() = Dispatchers.resetMain()

    /**
     * Reads the commands a view model has emitted so far from the flow's replay cache, where an
     * empty cache means nothing was sent.
     */
    private fun commands(flow: MutableSharedFlow<NavCommand>) = flow.replayCache

    private fun launch(app: LaunchApp): Intent {
        val feed = OpdsFeed(listOf(
            OpdsLink("cover.png", listOf("http://opds-spec.org/image"), "image/png"),
            OpdsLink("../apps/quiz/index.html?lang=en", listOf("http://opds-spec.org/acquisition/open-access"), "text/html; charset=utf-8"),
        ))
        val vm = AppLaunchViewModel(AccountInfo(Url("https://school.example/base/")), PlatformContext(context), AppLaunchUiState(Success(app), feed))
        ActionInvoker(15, vm)()
        // The started intent is read from Robolectric's shadow of the application context.
        return shadowOf(context).nextStartedActivity
    }

    @Test
    fun appLaunchOpensPackageWithLaunchVersionElseWebView() {
        // With a package, the intent views the URL in that app, with respectLaunchVersion=1
        // appended after the existing lang query.
        val intent = launch(LaunchApp(AndroidPackage("org.example.quiz")))
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("org.example.quiz", intent.`package`)
        assertEquals("https://school.example/apps/quiz/index.html?lang=en&respectLaunchVersion=1", intent.dataString)
        // Without a package, the same URL goes to WebViewActivity in its url extra.
        val web = launch(LaunchApp())
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra("url")!!.endsWith("LaunchVersion=1"))
    }

    @Test
    fun classCodeRequiredOrCreateAccountWithCodeAndRole() {
        val details = SignupDetails(role = PersonRole.TEACHER)
        val vm = ClassCodeViewModel(ClassCodeArgs(Url("https://school.example/"), details))
        // An empty class code sets the required error and sends no navigation.
        ActionInvoker(22, vm)()
        assertEquals(FormStrings.required().key, vm._uiState.value.classCodeError!!.d.key)
        assertTrue(commands(vm.navCommands).isEmpty())
        vm._uiState.update { it.copy(classCode = "ABC123") }
        ActionInvoker(22, vm)()
        assertNull(vm._uiState.value.classCodeError)
        val route = (commands(vm.navCommands).single() as NavigateCommand).route as CreateAccountRoute
        assertEquals("https://school.example/", route.schoolUrl)
        // The details travel as JSON, so decoding them shows the code and the role carried over
        // from the args.
        val sent = Json.decodeFromString(SignupDetails.serializer(), route.details)
        assertEquals("ABC123", sent.classInfo.code)
        assertEquals(PersonRole.TEACHER, sent.classInfo.role)
    }

    @Test
    fun inviteCodeBlankShowsErrorFilledSubmits() {
        val sent = ArrayList<String>()
        // The submit callback records each code it gets and answers InviteIgnored.
        val vm = InviteCodeViewModel(null) { sent += it; app.account.InviteIgnored }
        ActionInvoker(24, vm)()
        assertEquals(FormStrings.codeRequired.value.key, vm._uiState.value.inviteCodeError!!.d.key)
        vm._uiState.update { it.copy(inviteCode = "INV-7") }
        ActionInvoker(24, vm)()
        assertNull(vm._uiState.value.inviteCodeError)
        assertEquals(listOf("INV-7"), sent)
    }

    @Test
    fun enteredLinkRequiredInvalidOrSchoolRoute() {
        val vm = EnterLinkViewModel()
        ActionInvoker(29, vm)()
        assertEquals(LinkStrings.linkRequired.value.key, vm._uiState.value.errorText!!.d.key)
        // A non-numeric port, an unclosed IPv6 bracket and text with spaces each give the same
        // invalid-link error and no navigation.
        for (link in listOf("https://school.example:port/", "http://[bad", "lyceum example org")) {
            vm._uiState.update { it.copy(link = link) }
            ActionInvoker(29, vm)()
            assertEquals(LinkStrings.invalidLink.value.key, vm._uiState.value.errorText!!.d.key)
        }
        assertTrue(commands(vm.navCommands).isEmpty())
        vm._uiState.update { it.copy(link = "https://school.example/") }
        ActionInvoker(29, vm)()
        assertEquals(SchoolRoute("https://school.example/"), (commands(vm.navCommands).single() as NavigateCommand).route)
    }

    @Test
    @Config(application = RespectApp::class)
    fun resultPickerReturnsOnlyCompleteSelectionThenGoesBack() {
        // The returner comes from the Koin context of the RespectApp this test runs with; stopping
        // Koin in finally keeps a failed assert from leaving that context running.
        val returner: NavResultReturner = GlobalContext.get().get()
        try {
            val vm = ResultPickerViewModel()
            // A label of a single space counts as incomplete, so nothing is returned and no back
            // command is sent.
            vm.uiState.value = vm.uiState.value.copy(selected = PickedResult("k1", "class", " "))
            ActionInvoker(6, vm)()
            assertTrue(returner.resultFlow.replayCache.isEmpty() && commands(vm.navCommands).isEmpty())
            val picked = PickedResult("k1", "class", "Class 1")
            vm.uiState.value = vm.uiState.value.copy(selected = picked)
            ActionInvoker(6, vm)()
            assertEquals(picked, returner.resultFlow.replayCache.single().result)
            assertTrue(commands(vm.navCommands).single() is BackCommand)
        } finally {
            stopKoin()
        }
    }

    @Test
    fun togglesFlipTheirOwnFlag() {
        val vm = ToggleSettingsViewModel()
        // Action 10 runs once and action 9 twice; a flag flipped twice returns to its start value,
        // so the expected values show which flag each action owns.
        ActionInvoker(10, vm)()
        ActionInvoker(9, vm)()
        ActionInvoker(9, vm)()
        with(vm._uiState.value) { assertEquals(listOf(false, true, false), listOf(confirmRerouteOpen, fromActiveGroup, fromActiveClassGroup)) }
    }

    @Test
    fun routeActionsOpenTheEntryANewOneTheCatalogOrTheResetLink() {
        val detail = EntryDetailViewModel(EntryDetailRoute("e7"))
        val list = EntryListViewModel()
        val catalog = CatalogViewModel()
        val password = PasswordViewModel(PasswordArgs(Url("https://school.example/"))) { app.account.InviteIgnored }
        // Detail opens the edit route for its own entry, the list opens an empty edit route, the
        // catalog opens its route and the password screen opens the reset link for its school.
        ActionInvoker(1, detail)()
        ActionInvoker(3, list)()
        ActionInvoker(16, catalog)()
        ActionInvoker(28, password)()
        assertEquals(
            listOf(EditRoute("e7"), EditRoute(null), CatalogRoute, ResetLinkRoute("https://school.example/")),
            listOf(detail.navCommands, list.navCommands, catalog.navCommands, password.navCommands).map { (commands(it).single() as NavigateCommand).route },
        )
    }

    @Test
    fun savesRunOnlyForLoadedDataAndThePictureTakesTheClickTime() {
        val saved = ArrayList<Any>()
        val person = Person("p1", "Ada", "Lovelace", null, Instant.fromEpochMilliseconds(1), Instant.fromEpochMilliseconds(1))
        // Failure states must not reach the save callbacks.
        ActionInvoker(2, GroupPictureViewModel(GroupPictureUiState(Failure(Exception()))) { saved += it })()
        ActionInvoker(7, ItemEditViewModel(ItemEditUiState(Failure(Exception()))) { saved += it })()
        assertTrue(saved.isEmpty())
        // Taken before the clicks, so the saved picture's lastModified can be checked as not
        // earlier than this.
        val clicked = Clock.System.now()
        ActionInvoker(2, GroupPictureViewModel(GroupPictureUiState(Success(person))) { saved += it })()
        ActionInvoker(7, ItemEditViewModel(ItemEditUiState(Success(person))) { saved += it })()
        ActionInvoker(4, GroupNameViewModel { saved += it }.apply { name.value = "Form 2" })()
        val picture = saved[0] as Person
        assertTrue(picture.lastModified >= clicked)
        // Only the picture save changes lastModified; the item edit save passes the person
        // unchanged, and the group name save passes its text.
        assertEquals(listOf(person.copy(lastModified = picture.lastModified), person, "Form 2"), saved)
    }

    @Test
    fun copyPutsTheDescriptionOrNothingOnTheClipboardWithAToast() {
        val helper = ClipboardHelper(context)
        ActionInvoker(8, ShareTextViewModel(helper, ShareTextUiState("Join code 42")))()
        assertEquals("Join code 42", helper.clipboardManager.primaryClip!!.getItemAt(0).text.toString())
        // An empty description still replaces the clip, with an empty string, and the toast reads
        // Copied.
        ActionInvoker(8, ShareTextViewModel(helper, ShareTextUiState()))()
        assertEquals("", helper.clipboardManager.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun catalogReloadsOnlyWithAnAlternateFeed() {
        // Without an alternate feed, reload leaves the state as it was; with one, the state
        // becomes a fresh one whose feed URL is the alternate.
        val shown = CatalogUiState(Url("https://school.example/feed"))
        val plain = CatalogViewModel(shown)
        ActionInvoker(17, plain)()
        assertEquals(shown, plain.stateHolder.flow.value)
        val alternate = Url("https://school.example/other")
        val vm = CatalogViewModel(CatalogUiState(alternateOpdsFeed = alternate))
        ActionInvoker(17, vm)()
        assertEquals(CatalogUiState(feedUrl = alternate), vm.stateHolder.flow.value)
    }

    @Test
    fun profileChoicesDialogClearAndBack() {
        val vm = ProfileTypeViewModel()
        // Actions 18, 19 and 20 select student, parent and teacher, in that order.
        assertEquals(listOf(ProfileType.STUDENT, ProfileType.PARENT, ProfileType.TEACHER), (18..20).map { ActionInvoker(it, vm)(); vm.selected.value })
        val dialog = DialogStateViewModel().apply { _uiState.value = DialogStateUiState("confirm") }
        // Action 12 clears the pending dialog, and action 13 calls the back dispatcher exactly
        // once.
        ActionInvoker(12, dialog)()
        assertNull(dialog._uiState.value.pendingDialog)
        var backs = 0
        ActionInvoker(13, BackDispatcher { backs++ })()
        assertEquals(1, backs)
    }
}
