package app.di.modules

import Xa.SessionViewModel
import androidx.lifecycle.viewModelScope
import app.about.AboutViewModel
import app.accounts.AccountInfo
import app.accounts.AccountListViewModel
import app.accounts.AccountManager
import app.apps.AppListViewModel
import app.filter.FilterViewModel
import app.indicator.IndicatorViewModel
import app.invite.InviteUiState
import app.invite.InviteViewModel
import app.invite.RegistrationRepository
import app.list.ListViewModel
import app.model.Person
import app.navigation.SchoolArgs
import app.navigation.SignupRoute
import app.paging.CodeEntryViewModel
import app.profile.ProfileViewModel
import app.reports.ReportsViewModel
import app.reports.TemplatesViewModel
import app.school.repository.SyncRepository
import app.subject.SubjectViewModel
import applaunch.AppLaunchUiState
import applaunch.AppLaunchViewModel
import applaunch.PlatformContext
import catalog.CatalogViewModel
import classcode.ClassCodeArgs
import classcode.ClassCodeViewModel
import dataload.NoDataLoadedState
import dataload.SchoolRef
import dialogstate.DialogStateViewModel
import enterlink.EnterLinkViewModel
import entrydetail.EntryDetailViewModel
import entrylist.EntryListViewModel
import form.FormViewModel
import app.navigation.BillingScreen
import billing.Billing
import ga.ContactsScreen
import groupcontent.GroupContentViewModel
import groupname.GroupNameViewModel
import groupname.storeGroupName
import grouppicture.GroupPictureUiState
import grouppicture.GroupPictureViewModel
import invitecode.InviteCodeViewModel
import io.ktor.http.Url
import itemedit.ItemEditViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import navigation.CreateAccountRoute
import navigation.EditRoute
import navigation.EntryDetailRoute
import navigation.ResetLinkRoute
import navigation.SchoolRoute
import org.koin.core.scope.Scope
import password.PasswordArgs
import password.PasswordViewModel
import profiletype.ProfileTypeViewModel
import resultpicker.ResultPickerViewModel
import sharetext.ClipboardHelper
import sharetext.ShareTextUiState
import sharetext.ShareTextViewModel
import signup.SignupDetails
import timing.WallClock
import toggles.ToggleSettingsViewModel
import welcome.WelcomeViewModel
import app.data.AppStateRepository
import app.details.DetailsViewModel
import app.history.HistoryViewModel
import app.overview.OverviewViewModel
import app.session.AccountEvents
import app.session.AuthManager
import app.shared.IdResolver
import app.settings.SettingsViewModel
import app.statistics.StatisticsViewModel
import navigation.NavResultReturner
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import syncpolicy.SyncPolicy
import world.respect.datalayer.db.RespectSchoolDatabase

object ModuleRegistry {
    /**
     * The app's modules: the HTTP client, the account list manager and the two account-scope
     * modules, with what they and the app's screens get that none of them declares.
     */
    val appModule = module {
        includes(
            KtorNetworkModule, accountListManagerModule, respectOverLordScope, respectOverLordScopeItem,
            cacheStoreModule { androidContext().cacheDir },
        )
        single { RespectSchoolDatabase(androidContext(), "respect_school.db") }
        single { IdResolver() }
        single { SyncPolicy() }
        single { AuthManager() }
        single { AccountEvents() }
        single { AppStateRepository() }
        single { NavResultReturner() }
        factory { SettingsViewModel() }
        factory { AboutViewModel() }
        factory { OverviewViewModel() }
        factory { HistoryViewModel() }
        factory { DetailsViewModel() }
        factory { StatisticsViewModel() }
        // The routes' view models (RouteContent shows them), each given its route; where the project has no source for
        // a view model's data, it gets none loaded.
        val none = flowOf(NoDataLoadedState(NoDataLoadedState.Reason.NOT_FOUND))
        factory { SessionViewModel { uid -> school()?.personRepo?.findByGuid(SchoolRef(), uid) } }
        factory { AccountListViewModel(flowOf(null)) }
        factory { AppListViewModel(none) }
        factory { FilterViewModel(none) }
        factory { IndicatorViewModel(none) }
        factory { ListViewModel(none) }
        factory { ProfileViewModel(none) }
        factory { ReportsViewModel(none) }
        factory { SubjectViewModel(none) }
        factory { TemplatesViewModel(none) }
        factory { (r: ResetLinkRoute) -> CodeEntryViewModel(SchoolArgs(Url(r.schoolUrl))) { it.isNotBlank() } }
        factory { (r: SchoolRoute) ->
            val args = SchoolArgs(Url(r.schoolUrl))
            // Someone new at the school: no username yet, so the invite code goes on to signup.
            val newcomer = WallClock.now().let { Person("", "", "", null, it, it) }
            InviteViewModel(args, CompletableDeferred(newcomer), CompletableDeferred(false), null, get(), InviteUiState(args))
        }
        single { RegistrationRepository() }
        factory { AppLaunchViewModel(get<AccountManager>().activeScope?.get<AccountInfo>() ?: AccountInfo(Url("")), PlatformContext(androidContext()), AppLaunchUiState(NoDataLoadedState(NoDataLoadedState.Reason.NOT_FOUND))) }
        factory { CatalogViewModel() }
        factory { (r: SignupRoute) -> ClassCodeViewModel(ClassCodeArgs(Url(r.schoolUrl), get<Json>().decodeFromString(SignupDetails.serializer(), r.details)), results = get<NavResultReturner>().resultFlow) }
        factory { DialogStateViewModel() }
        factory { EnterLinkViewModel() }
        factory { (r: EntryDetailRoute) -> EntryDetailViewModel(r) }
        factory { EntryListViewModel() }
        single { Billing() }
        factory { (r: BillingScreen) -> FormViewModel { get<Billing>().submit(r.templateId) } }
        factory { GroupContentViewModel { emptyList() } }
        factory { GroupNameViewModel { school()?.remote?.storeGroupName(it) } }
        factory { (r: ContactsScreen) ->
            val repo = school()?.personRepo
            GroupPictureViewModel(GroupPictureUiState(NoDataLoadedState(NoDataLoadedState.Reason.NOT_FOUND))) { repo?.store(listOf(it)) }.apply {
                if (repo != null) viewModelScope.launch { uiState.value = GroupPictureUiState(repo.findByGuid(SchoolRef(), r.uid)) }
            }
        }
        factory { InviteCodeViewModel {} }
        factory { (r: EditRoute) -> ItemEditViewModel(r.id, school()?.personRepo) }
        factory { (r: CreateAccountRoute) -> PasswordViewModel(PasswordArgs(Url(r.schoolUrl))) {} }
        factory { ProfileTypeViewModel() }
        factory { ResultPickerViewModel() }
        factory { ShareTextViewModel(ClipboardHelper(androidContext()), ShareTextUiState()) }
        factory { ToggleSettingsViewModel() }
        factory { WelcomeViewModel() }
    }

    /** The active account's school data, or null while no account is active. */
    private fun Scope.school() = get<AccountManager>().activeScope?.get<SyncRepository>()
}
