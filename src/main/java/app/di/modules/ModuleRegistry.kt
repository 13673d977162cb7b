package app.di.modules

import Xa.SessionViewModel
import androidx.lifecycle.viewModelScope
import app.about.AboutViewModel
import app.accounts.AccountInfo
import app.accounts.AccountListViewModel
import app.accounts.AccountManager
import app.accounts.AccountStore
import app.account.InviteRejected
import app.account.RedeemCode
import app.account.RedeemFailed
import app.account.RedeemSignedIn
import app.data.AccountSource
import app.data.DataReady
import app.data.PersonFinder
import org.koin.core.parameter.parametersOf
import signin.SignInService
import app.account.notFound
import app.apps.AppListViewModel
import app.filter.FilterViewModel
import app.indicator.IndicatorViewModel
import app.invite.InviteUiState
import app.invite.InviteViewModel
import app.invite.RegistrationRepository
import app.list.ListViewModel
import app.model.ClassModel
import app.model.Organization
import app.model.Person
import app.model.UserProfile
import app.report.indicator.YAxis
import app.navigation.SchoolArgs
import app.navigation.SignupRoute
import app.paging.CodeEntryViewModel
import app.profile.ProfileViewModel
import app.reports.ReportsViewModel
import app.reports.TemplatesViewModel
import app.school.datasource.HttpDataSource
import app.school.datasource.first
import app.school.datasource.list
import app.school.datasource.url
import app.school.repository.SyncRepository
import app.subject.SubjectResponse
import app.subject.SubjectViewModel
import app.templates.Template
import applaunch.AppLaunchUiState
import applaunch.AppLaunchViewModel
import applaunch.LaunchApp
import applaunch.LaunchTarget
import applaunch.OpdsFeed
import applaunch.PlatformContext
import catalog.CatalogUiState
import catalog.CatalogViewModel
import classcode.ClassCodeArgs
import classcode.ClassCodeViewModel
import common.dataOrNull
import dataload.DataLoadState
import dataload.NoDataLoadedState
import dataload.Success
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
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
import kotlinx.datetime.Clock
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
import app.school.SchoolScope
import java.net.URLEncoder
import world.respect.datalayer.school.model.Indicator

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
        // One school database per school URL, in the school's scope ("s:<url>") that its accounts link to.
        scope<SchoolScope> { scoped { RespectSchoolDatabase(androidContext(), "respect_school_${URLEncoder.encode(id.removePrefix("s:"), "UTF-8")}.db") } }
        single { IdResolver() }
        single { SyncPolicy() }
        single { AuthManager() }
        single { AccountEvents() }
        single { AppStateRepository() }
        single { NavResultReturner() }
        factory { SettingsViewModel() }
        factory { AboutViewModel() }
        factory { OverviewViewModel(load { list<String, String>(url("allocations")) { it } }) }
        factory { HistoryViewModel() }
        factory { DetailsViewModel(load { first<Organization, Organization>(url("organizations")) { it } }) }
        factory { StatisticsViewModel() }
        // The routes' view models (RouteContent shows them), each given its route; their data is read from the active
        // account's school (schoolUrl/<kind>), none loaded while no account is active.
        // The login route's user signs in at the school typed after '@' (as account ids name it), else at the active account's.
        factory {
            val accounts = get<AccountManager>()
            SessionViewModel { typed ->
                val school = typed.substringAfter('@', "").ifEmpty { null }?.let(::Url) ?: activeSchool()
                (school?.let { signIn(it).redeem(typed.substringBefore('@')) } ?: RedeemFailed("No school to sign in at"))
                    .also { if (it is RedeemSignedIn) accounts.activate(it.account) }
            }
        }
        factory { AccountListViewModel(flowOf(get<AccountStore>().activeAccount)) }
        // A username has no '@' (account scope ids end it there); a blank one goes on for the sign-in service to answer.
        factory { (r: ResetLinkRoute) -> CodeEntryViewModel(SchoolArgs(Url(r.schoolUrl))) { '@' !in it } }
        // The sign-in service (a stand-in) of a school; it redeems the reset link's code.
        factory { (school: Url) -> SignInService(school, get()) }
        factory<RedeemCode> { p -> get<SignInService> { p } }
        // The person signed in at a school: the active account's where it is at that school, else whom the sign-in service knows.
        single {
            val store = get<AccountStore>()
            AccountSource { PersonFinder { url -> store.activeAccount?.takeIf { it.appInfo?.identifier == "$url" }?.let { DataReady(it.person()) } ?: signIn(url).person() } }
        }
        factory { AppListViewModel(load { list<LaunchApp, LaunchApp>(url("apps")) { it } }) }
        // The class list's filter options: the statuses its classes have.
        factory { FilterViewModel(load { list<ClassModel, String>(url("classes")) { it.status }.let { s -> if (s is Success) s.copy(s.data.distinct()) else s } }) }
        factory { IndicatorViewModel(load { list<Indicator, Indicator>(url("indicators")) { it } }) }
        factory { ListViewModel(load { list<ClassModel, ClassModel>(url("classes")) { it } }) }
        // The home route's profile: the school's person whose username is the account's user.
        factory {
            val user = school()?.local?.userId?.value.orEmpty()
            ProfileViewModel(load { first<Person, UserProfile>(url("persons", "username" to user)) { UserProfile(it.firstName, it.lastName) } })
        }
        // The report options plot the school's indicators.
        factory {
            val indicators = load { list<Indicator, YAxis>(url("indicators")) { YAxis(it.name, "") } }
            ReportsViewModel(load { list<String, String>(url("reports")) { it } }).apply {
                viewModelScope.launch { indicators.collect { s -> state.update { it.copy(yAxisOptions = dataOrNull(s).orEmpty()) } } }
            }
        }
        factory { SubjectViewModel(load { first<SubjectResponse, SubjectResponse>(url("subjects")) { it } }) }
        factory { TemplatesViewModel(load { list<Template, Template>(url("templates")) { it } }) }
        factory { (r: SchoolRoute) ->
            val args = SchoolArgs(Url(r.schoolUrl))
            // The active account's person redeems the code; someone new at the school (no username yet) goes on to signup.
            val person = get<AccountStore>().activeAccount?.person() ?: Clock.System.now().let { Person("", "", "", null, it, it) }
            InviteViewModel(args, CompletableDeferred(person), CompletableDeferred(person.username != null), signIn(args.schoolUrl), get(), InviteUiState(args))
        }
        single { RegistrationRepository() }
        single { LaunchTarget() }
        // The launcher's app: the one an app's publication opened, else the school's first; its links are its feed.
        factory {
            val target = get<LaunchTarget>().url
            val app = load { first<LaunchApp, LaunchApp>(target ?: url("apps")) { it } }
            AppLaunchViewModel(get<AccountManager>().activeScope?.get<AccountInfo>() ?: AccountInfo(Url("")), PlatformContext(androidContext()), AppLaunchUiState(NoDataLoadedState(NoDataLoadedState.Reason.NOT_FOUND))).apply {
                viewModelScope.launch { app.collect { s -> _uiState.value = AppLaunchUiState(s, dataOrNull(s)?.let { OpdsFeed(it.links) }) } }
            }
        }
        // The lesson list starts at the school's catalog feed.
        factory {
            val remote = school()?.remote
            CatalogViewModel(CatalogUiState(remote?.url("feeds")), { u -> remote?.first<OpdsFeed, OpdsFeed>(u) { it } ?: NoDataLoadedState.notFound() }, get())
        }
        factory { (r: SignupRoute) -> ClassCodeViewModel(ClassCodeArgs(Url(r.schoolUrl), get<Json>().decodeFromString(SignupDetails.serializer(), r.details)), signIn(Url(r.schoolUrl))::check, get<NavResultReturner>().resultFlow) }
        factory { DialogStateViewModel() }
        factory { EnterLinkViewModel() }
        factory { (r: EntryDetailRoute) -> EntryDetailViewModel(r) }
        factory { EntryListViewModel() }
        single { Billing() }
        factory { (r: BillingScreen) -> FormViewModel { get<Billing>().submit(r.templateId) } }
        factory { load { list<String, String>(url("groupcontent")) { it } }.let { content -> GroupContentViewModel { dataOrNull(content.first()).orEmpty() } } }
        factory { GroupNameViewModel { school()?.remote?.storeGroupName(it) } }
        factory { (r: ContactsScreen) ->
            val repo = school()?.personRepo
            GroupPictureViewModel(GroupPictureUiState(NoDataLoadedState(NoDataLoadedState.Reason.NOT_FOUND))) { repo?.store(listOf(it)) }.apply {
                if (repo != null) viewModelScope.launch { uiState.value = GroupPictureUiState(repo.findByGuid(SchoolRef(), r.uid)) }
            }
        }
        factory { activeSchool().let { school -> InviteCodeViewModel(school) { code -> school?.let { signIn(it).check(code) } ?: InviteRejected("No school to check the code with") } } }
        factory { (r: EditRoute) -> ItemEditViewModel(r.id, school()?.personRepo) }
        factory { (r: CreateAccountRoute) ->
            // The new account's class code, or else its invite code, must be one the school's classes carry.
            val details = get<Json>().decodeFromString(SignupDetails.serializer(), r.details)
            PasswordViewModel(PasswordArgs(Url(r.schoolUrl))) { signIn(Url(r.schoolUrl)).check(details.classInfo.code.ifBlank { details.invite.code }) }
        }
        factory { ProfileTypeViewModel() }
        factory { ResultPickerViewModel() }
        factory { ShareTextViewModel(ClipboardHelper(androidContext()), ShareTextUiState()) }
        factory { ToggleSettingsViewModel() }
        factory { WelcomeViewModel() }
    }

    /** The active account's school data, or null while no account is active. */
    private fun Scope.school() = get<AccountManager>().activeScope?.get<SyncRepository>()

    /** The active account's school URL, or null while no account is active. */
    private fun Scope.activeSchool() = get<AccountManager>().activeScope?.get<AccountInfo>()?.schoolUrl

    private fun Scope.signIn(school: Url) = get<SignInService> { parametersOf(school) }

    /** What block reads from the active account's school server, as a flow of its one load state; NOT_FOUND while no account is active. */
    private fun <T> Scope.load(block: suspend HttpDataSource.() -> DataLoadState<T>): Flow<DataLoadState<T>> =
        school()?.remote?.let { remote -> flow { emit(remote.block()) } } ?: flowOf(NoDataLoadedState.notFound())
}
