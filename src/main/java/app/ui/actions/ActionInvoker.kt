/*
 * Runs one UI action chosen by an integer index against a receiver passed in without a type.
 * invoke casts the receiver to the type that index expects and then does the action. Most branches
 * do one of three things on the view model: emit a navigation command on navCommands, rewrite
 * _uiState with copy, or launch a suspend call in viewModelScope so that invoke returns at once.
 * The caller must pair each index with a receiver of the matching type, because a mismatch fails
 * the cast with ClassCastException. Any index outside 0 to 28 falls through to the link-entry
 * branch.
 */
package app.ui.actions

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import applaunch.AppLaunchViewModel
import backnav.BackDispatcher
import capture.CaptureSessionWrapper
import catalog.CatalogViewModel
import classcode.ClassCodeViewModel
import common.dataOrNull
import common.resolveHref
import contentcapture.contentCaptureSessionOf
import dialogstate.DialogStateViewModel
import entrydetail.EntryDetailViewModel
import entrylist.EntryListViewModel
import enterlink.EnterLinkUiState
import enterlink.EnterLinkViewModel
import form.FormViewModel
import groupcontent.GroupContentViewModel
import groupname.GroupNameViewModel
import grouppicture.GroupPictureViewModel
import invitecode.InviteCodeViewModel
import itemedit.ItemEditViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import launchtypes.LaunchableTypes
import navigation.CatalogRoute
import navigation.ContinueRoute
import navigation.CreateAccountRoute
import navigation.EditRoute
import navigation.NavResult
import navigation.NavResultReturner
import navigation.Navigate
import navigation.PopBackStack
import navigation.ResetLinkRoute
import navigation.ScanRoute
import navigation.SchoolRoute
import org.koin.mp.KoinPlatform
import password.PasswordViewModel
import profiletype.ProfileTypeViewModel
import resultpicker.ResultPickerViewModel
import sharetext.ShareTextViewModel
import signup.ClassJoinInfo
import signup.SignupDetails
import strings.FormStrings
import strings.LinkStrings
import kotlinx.datetime.Clock
import toggles.ToggleSettingsViewModel
import uitext.StringUiText
import urls.parseUrl
import urls.urlBuilderOf
import viewcompat.ViewShims
import welcome.WelcomeViewModel
import world.respect.WebViewActivity
import world.respect.shared.viewmodel.manageuser.profile.ProfileType

/**
 * Both the index and the receiver are fixed at construction, so one instance does the same single
 * action every time it is called as a zero-argument function.
 */
internal class ActionInvoker(
    private val actionIndex: Int,
    private val receiver: Any?
) : () -> Any? {
    /**
     * The result is the value of the chosen branch's last expression. For most branches that is
     * Unit, while branch 0 yields a CaptureSessionWrapper or null.
     */
    override fun invoke(): Any? = when (this.actionIndex){
        0 -> kotlin.run  {
            val view = receiver as View
            // The ViewShims call runs only on API 30 (R) and up, but the session lookup below runs
            // from API 29 (Q), so on API 29 a wrapper can be built without that call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ViewShims.makeImportantForContentCapture(view)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val session: ContentCaptureSession? = contentCaptureSessionOf(view)
                // No wrapper is created when the view has no session, so this branch yields null
                // in that case and on every API level below 29.
                session?.let { CaptureSessionWrapper(5, it, view) }
            } else {
                null
            }
        }
        1 -> kotlin.run  {
            val viewModel = receiver as EntryDetailViewModel
            // The edit route gets the id from this detail screen's own arguments, so it opens the
            // entry being shown.
            viewModel.navCommands.tryEmit(Navigate(EditRoute(viewModel.args.id)))
            Unit
        }
        2 -> kotlin.run  {
            val viewModel = receiver as GroupPictureViewModel
            // dataOrNull gives null unless the person state holds data, and then the branch does
            // nothing. Otherwise the copy stamps lastModified with the current instant before the
            // save is launched.
            dataOrNull(viewModel.uiState.value.person)?.let { currentPerson ->
                val updated = currentPerson.copy(lastModified = Clock.System.now())
                viewModel.viewModelScope.launch {
                    viewModel.saveGroupPicture(updated)
                }
            }
            Unit
        }
        3 -> kotlin.run  {
            val viewModel = receiver as EntryListViewModel
            // Unlike branch 1, the edit route gets a null id here, not an existing entry's id.
            viewModel.navCommands.tryEmit(Navigate(EditRoute(null)))
            Unit
        }
        4 -> kotlin.run  {
            val viewModel = receiver as GroupNameViewModel
            // saveGroupName is a suspend call, so it runs in viewModelScope and the branch returns
            // Unit before the save finishes; branches 5, 7, 21, 26 and 27 follow the same pattern.
            viewModel.viewModelScope.launch {
                viewModel.saveGroupName()
            }
            Unit
        }
        5 -> kotlin.run  {
            val viewModel = receiver as GroupContentViewModel
            viewModel.viewModelScope.launch {
                viewModel.loadGroupContentData()
            }
            Unit
        }
        6 -> kotlin.run  {
            val viewModel = receiver as ResultPickerViewModel
            // A result goes out only when the selection has a key, a type and a non-blank name. In
            // any other case nothing is emitted and the screen stays open.
            val selected = viewModel.uiState.value.selected
            if (selected != null && selected.key != null && selected.type != null) {
                val name = selected.name
                if (name != null && !name.isBlank()) {
                    // The returner is looked up from Koin at call time, so it must be registered
                    // there or get() throws. The result is stamped with the current epoch
                    // milliseconds and emitted first, and PopBackStack then closes this screen.
                    val resultReturner: NavResultReturner = KoinPlatform.getKoin().get()
                    resultReturner.resultFlow.tryEmit(NavResult(System.currentTimeMillis(), selected))
                    viewModel.navCommands.tryEmit(PopBackStack())
                }
            }
            Unit
        }
        7 -> kotlin.run  {
            val viewModel = receiver as ItemEditViewModel
            // The save happens only when the item state holds data; an item without data is
            // skipped silently.
            dataOrNull(viewModel.uiState.value.item)?.let { item ->
                viewModel.viewModelScope.launch {
                    viewModel.save(item)
                }
            }
            Unit
        }
        8 -> kotlin.run  {
            val viewModel = receiver as ShareTextViewModel
            val clipboardHelper = viewModel.clipboardHelper
            // A null description still copies, as an empty string, and the toast is shown on the
            // helper's context.
            val clipboardText = viewModel.uiState.value.description ?: ""
            val data = ClipData.newPlainText("text", clipboardText)
            clipboardHelper.clipboardManager.setPrimaryClip(data)
            Toast.makeText(clipboardHelper.context, "Copied", Toast.LENGTH_LONG).show()
        }
        9 -> kotlin.run  {
            val viewModel = receiver as ToggleSettingsViewModel
            // Branches 9 to 11 each flip one Boolean in the toggle state. update reapplies the
            // lambda if the state changes at the same time, so each flip uses the latest value.
            viewModel._uiState.update { prev ->
                prev.copy(
                    confirmRerouteOpen = !prev.confirmRerouteOpen
                )
            }
        }
        10 -> kotlin.run  {
            val viewModel = receiver as ToggleSettingsViewModel
            viewModel._uiState.update { prev ->
                prev.copy(
                    fromActiveGroup = !prev.fromActiveGroup,
                )
            }
        }
        11 -> kotlin.run  {
            val viewModel = receiver as ToggleSettingsViewModel
            viewModel._uiState.update { prev ->
                prev.copy(
                    fromActiveClassGroup = !prev.fromActiveClassGroup,
                )
            }
        }
        12 -> kotlin.run  {
            // Only pendingDialog is cleared; every other state field keeps its value.
            val viewModel = receiver as DialogStateViewModel
            viewModel._uiState.update { prev ->
                prev.copy(
                    pendingDialog = null,
                )
            }
        }
        13 -> kotlin.run  {
            // Branches 13 and 14 are the same: both hand the press to the dispatcher's
            // onBackPressed.
            val dispatcher = receiver as BackDispatcher
            dispatcher.onBackPressed()
            Unit
        }
        14 -> kotlin.run  {
            val dispatcher = receiver as BackDispatcher
            dispatcher.onBackPressed()
            Unit
        }
        15 -> kotlin.run  {
            val viewModel = receiver as AppLaunchViewModel
            val uiState = viewModel._uiState
            // The launch is dropped without any message when the app data or the feed's links are
            // missing, or when no link matches below.
            val app = dataOrNull(uiState.value.app) ?: return@run
            val links = uiState.value.feed?.links ?: return@run
            // First acquisition link whose media type can be launched
            val link = links.firstOrNull { link ->
                link.rels?.any { rel -> rel.startsWith("http://opds-spec.org/acquisition") } == true &&
                    LaunchableTypes.mimeTypes.any { mimeType -> link.type?.startsWith(mimeType) == true }
            } ?: return@run
            // The link's href is combined with the account's school URL by resolveHref before it
            // is used.
            val url = resolveHref(link.href, viewModel.account.schoolUrl)
            val context: Context = viewModel.platform.context
            val packageName = app.androidPackage?.packageName
            val builder = urlBuilderOf(url)
            // respectLaunchVersion=1 is appended to the query of the launch URL, after any
            // parameters it already has.
            builder.parameters.append("respectLaunchVersion", "1")
            val launchUrl = builder.build()
            val urlString = launchUrl.toString()
            Log.i("LaunchUseCase", "Launching URL: $launchUrl")
            // When the app names an Android package, the code first tries an ACTION_VIEW intent
            // limited to that package. If startActivity throws, for example because no activity
            // matches, the stack trace is printed and control falls through to the WebViewActivity
            // path.
            if (packageName != null) {
                val intent = Intent(Intent.ACTION_VIEW)
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
                // Activity, which the platform context may be.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.setPackage(packageName)
                intent.data = Uri.parse(urlString)
                try {
                    context.startActivity(intent)
                    return@run
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            // This path is also taken when there is no package: it opens the URL in
            // WebViewActivity under the "url" extra. This startActivity has no try, so a failure
            // here propagates out of invoke.
            val intent = Intent(context, WebViewActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("url", urlString)
            context.startActivity(intent)
        }
        16 -> kotlin.run  {
            val viewModel = receiver as CatalogViewModel
            viewModel.navCommands.tryEmit(Navigate(CatalogRoute))
            Unit
        }
        17 -> kotlin.run  {
            val viewModel = receiver as CatalogViewModel
            // The reload runs only when the current state has an alternate OPDS feed; otherwise
            // nothing happens.
            viewModel.stateHolder.flow.value.alternateOpdsFeed?.let {
                viewModel.viewModelScope.launch {
                    viewModel.loadData(it)
                }
            }
            Unit
        }
        18 -> kotlin.run  {
            val viewModel = receiver as ProfileTypeViewModel
            // Branches 18, 19 and 20 pick the student, parent and teacher profile types.
            viewModel.onSelectProfileType(ProfileType.STUDENT)
        }
        19 -> kotlin.run  {
            val viewModel = receiver as ProfileTypeViewModel
            viewModel.onSelectProfileType(ProfileType.PARENT)
        }
        20 -> kotlin.run  {
            val viewModel = receiver as ProfileTypeViewModel
            viewModel.onSelectProfileType(ProfileType.TEACHER)
        }
        21 -> kotlin.run  {
            val viewModel = receiver as ClassCodeViewModel
            viewModel.viewModelScope.launch {
                viewModel.submit()
            }
            Unit
        }
        22 -> kotlin.run  {
            val viewModel = receiver as ClassCodeViewModel
            val account = viewModel.account
            val classCode = viewModel._uiState.value.classCode
            // The error is set to the required message when the code is blank and cleared
            // otherwise, so an old error goes away once a code is typed. For example, "  " is
            // blank, so the error is set and no navigation is emitted.
            viewModel._uiState.update { prev ->
                prev.copy(
                    classCodeError = if (classCode.isBlank()) {
                        StringUiText(FormStrings.required())
                    } else null,
                )
            }
            if (!classCode.isBlank()) {
                val schoolUrl = account.schoolUrl
                val details = account.signupDetails
                // The class code replaces the one in the account's signup details while the
                // existing role is kept. The details then go to the create-account route as a JSON
                // string built with the SignupDetails serializer, together with the school URL as
                // a string.
                val updatedDetails = details.copy(
                    classInfo = ClassJoinInfo(classCode, details.classInfo.role)
                )
                val detailsJson = Json.encodeToString(SignupDetails.serializer(), updatedDetails)
                viewModel.navCommands.tryEmit(
                    Navigate(CreateAccountRoute(detailsJson, schoolUrl.toString()))
                )
            }
            Unit
        }
        23 -> kotlin.run  {
            val viewModel = receiver as ClassCodeViewModel
            viewModel.navCommands.tryEmit(Navigate(ScanRoute))
            Unit
        }
        24 -> kotlin.run  {
            val viewModel = receiver as InviteCodeViewModel
            // This branch validates the same way as branch 22. A non-blank code is then submitted
            // through a launched suspend call, not by navigating.
            val inviteCode = viewModel._uiState.value.inviteCode
            viewModel._uiState.update { prev ->
                prev.copy(
                    inviteCodeError = if (inviteCode.isBlank()) {
                        StringUiText(FormStrings.codeRequired.value)
                    } else null,
                )
            }
            if (!inviteCode.isBlank()) {
                viewModel.viewModelScope.launch {
                    viewModel.submitCode(inviteCode)
                }
            }
            Unit
        }
        25 -> kotlin.run  {
            val viewModel = receiver as WelcomeViewModel
            viewModel.navCommands.tryEmit(Navigate(ContinueRoute))
            Unit
        }
        26 -> kotlin.run  {
            val viewModel = receiver as FormViewModel
            viewModel.viewModelScope.launch {
                viewModel.submitForm()
            }
            Unit
        }
        27 -> kotlin.run  {
            val viewModel = receiver as PasswordViewModel
            viewModel.viewModelScope.launch {
                viewModel.updatePassword()
            }
            Unit
        }
        28 -> kotlin.run  {
            val viewModel = receiver as PasswordViewModel
            val schoolUrl = viewModel.args.schoolUrl
            // The reset-link route gets the school URL from this screen's arguments, converted to
            // a string.
            viewModel.navCommands.tryEmit(Navigate(ResetLinkRoute(schoolUrl.toString())))
            Unit
        }
        else -> kotlin.run  {
            // Every index other than 0 to 28 lands here, so the receiver must be an
            // EnterLinkViewModel.
            val viewModel = receiver as EnterLinkViewModel
            // The link is read from stateHolder's flow, while errors are written to _uiState.
            val link = viewModel.stateHolder.flow.value.link
            if (link.isBlank()) {
                // The new state keeps the previous link text and adds only the error message.
                viewModel._uiState.update { prev ->
                    EnterLinkUiState(prev.link, StringUiText(LinkStrings.linkRequired.value))
                }
            } else {
                // parseUrl may throw on a malformed link, and any Throwable becomes the
                // invalid-link error with no navigation. A link that parses is passed to the
                // school route as the parsed URL's string form.
                try {
                    viewModel.navCommands.tryEmit(Navigate(SchoolRoute(parseUrl(link).toString())))
                } catch (e: Throwable) {
                    viewModel._uiState.update { prev ->
                        EnterLinkUiState(prev.link, StringUiText(LinkStrings.invalidLink.value))
                    }
                }
            }
            Unit
        }
    }
}
