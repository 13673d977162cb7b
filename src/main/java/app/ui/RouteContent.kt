/*
 * Builds the content of every route in the nav graph. invoke reads the route from the back stack
 * entry and picks a branch by kind. Each branch gets its view model with model, optionally
 * collects that model's own command flow with navigation, and draws it with plain, adding field,
 * button, compose or paged controls. Through model, each BaseViewModel pushes its app UI state to
 * callback and its navigation events to screen. The class and person lists read the active account
 * scope's SyncRepository through school, so they draw nothing while no scope is active.
 */
package app.ui

import F9.Holder
import Xa.SessionViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.accounts.AccountListViewModel
import app.accounts.AccountManager
import app.apps.AppListViewModel
import app.catalog.ui.LessonListRoute
import app.dropdown.PagedItems
import app.dropdown.createPager
import app.filter.FilterViewModel
import app.indicator.IndicatorViewModel
import app.invite.InviteViewModel
import app.list.ListViewModel
import app.navigation.NavCommand
import app.navigation.Navigator
import app.paging.CodeEntryViewModel
import app.paging.SuspendBlock
import app.profile.ProfileViewModel
import app.report.ui.ReportOptionsScreen
import app.reports.ReportsViewModel
import app.reports.TemplatesViewModel
import app.school.repository.SyncRepository
import app.session.actions.SessionAction
import app.session.actions.TaskRunner
import app.state.AppUiState
import app.subject.SubjectViewModel
import app.ui.actions.ActionInvoker
import app.ui.compose.CollectNavigationEvents
import app.ui.effects.CollectAppUiState
import app.ui.person.PersonRoute
import app.viewmodel.BaseViewModel
import applaunch.AppLaunchViewModel
import catalog.CatalogViewModel
import classcode.ClassCodeViewModel
import dataload.SchoolRef
import datasource.ClassQuery
import datasource.PersonQuery
import dialogstate.DialogStateViewModel
import enterlink.EnterLinkViewModel
import entrydetail.EntryDetailViewModel
import entrylist.EntryListViewModel
import form.FormViewModel
import groupcontent.GroupContentViewModel
import groupname.GroupNameViewModel
import grouppicture.GroupPictureViewModel
import indicator.ui.IndicatorEditorScreen
import invitecode.InviteCodeViewModel
import itemedit.ItemEditViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lambdas.ComposeLambda
import n2.collectAsLazyPagingItems
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import password.PasswordViewModel
import paging.IPagingSourceFactory
import profiletype.ProfileTypeViewModel
import resultpicker.PickedResult
import resultpicker.ResultPickerViewModel
import runtime.Composer
import sharetext.ShareTextViewModel
import toggles.ToggleSettingsViewModel
import welcome.WelcomeViewModel

/**
 * A route's content (kind is the route's number in the nav graph, navigation/RouteScreens.kt): its view model from
 * Koin, given the route, with its app UI state and navigation commands collected, then its screen: the entry detail
 * route shows EntryDetailViewModel, the login route the session, a person's route the person editor, the lesson, report
 * and indicator routes their Compose screens, the class and person lists the active school's classes and persons.
 */
class RouteContent(val callback: (Any?) -> Any?, val screen: Navigator, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * entry is cast to h2.k_2 to read its route; the other arguments are passed through untouched.
     */
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?) {
        val c = composer as Composer
        // This route object is handed to Koin as the view model's parameter, and its class's
        // simple name titles the screen.
        val route = (entry as h2.k_2).route
        // Each kind from 0 to 28 has its own branch; any other kind, including a negative one,
        // falls through to the result picker.
        when (kind) {
            // The invite code field writes straight into _uiState, so the value shown next is the
            // code as typed.
            0 -> c.model<InviteCodeViewModel>(route).let { vm ->
                c.navigation(vm.navCommands)
                c.plain(route, vm._uiState.value) {
                    c.field("Invite code", vm._uiState.value.inviteCode) { code -> vm._uiState.update { it.copy(inviteCode = code) } }
                    c.button("Submit", ActionInvoker(24, vm))
                }
            }
            1 -> c.model<CodeEntryViewModel>(route).let { vm ->
                c.navigation(vm.navCommandFlow)
                c.plain(route, vm.mutableUiState.value) {
                    val koin = KoinPlatform.getKoin()
                    // The Koin lookups run at click time, not at composition. getOrNull yields
                    // null when AccountSource or RedeemCode has no definition, and RedeemCode is
                    // built for the route's school URL.
                    c.button("Redeem") { vm.viewModelScope.launch { SuspendBlock(0, null, koin.getOrNull<app.data.AccountSource>(), vm, koin.getOrNull<app.account.RedeemCode> { parametersOf(vm.route.schoolUrl) })(null) } }
                }
            }
            2 -> c.model<InviteViewModel>(route).let { vm ->
                c.navigation(vm.navCommandFlow)
                c.plain(route, vm.uiState.value) {
                    // The field shows uiState, but its edits go to mutableUiState.
                    c.field("Invite code", vm.uiState.value.inviteCode) { code -> vm.mutableUiState.update { it.copy(inviteCode = code) } }
                    // The block is run in viewModelScope, with the model in its last slot, so it
                    // is cancelled if the model is cleared.
                    c.button("Join") { vm.viewModelScope.launch { SuspendBlock(2, null, null, null, vm)(null) } }
                }
            }
            // Shows only the profile state, with no controls.
            3 -> c.model<ProfileViewModel>(route).let { vm -> c.plain(route, vm.uiState.value) {} }
            4 -> c.model<GroupPictureViewModel>(route).let { vm -> c.plain(route, vm.uiState.value) { c.button("Save picture", ActionInvoker(2, vm)) } }
            5 -> c.model<AccountListViewModel>(route).let { vm ->
                c.navigation(vm.navCommands)
                c.plain(route, vm.uiState.value) {
                    // Each account signed in on this device: choosing it makes it active; its settings control opens its school's settings.
                    vm.uiState.value.accounts.filterIsInstance<app.account.Account>().forEach { a ->
                        c.button("${a.id}@${a.appInfo?.identifier}") { vm.choose(a) }
                        // SwitchLambda gets the model's settings and is then called with the
                        // account's person.
                        c.button("Settings of ${a.id}@${a.appInfo?.identifier}") { app.accounts.SwitchLambda(16, vm.settings)(a.person()) }
                    }
                }
            }
            6 -> c.model<GroupNameViewModel>(route).let { vm ->
                c.plain(route, vm.name.value) {
                    // Each keystroke writes vm.name in place, and that same state is also the
                    // screen's text.
                    c.field("Name", vm.name.value) { vm.name.value = it }
                    c.button("Save", ActionInvoker(4, vm))
                }
            }
            7 -> c.model<SubjectViewModel>(route).let { vm -> c.plain(route, vm.uiState.value) {} }
            8 -> {
                // Two models share one route: ListViewModel's state is the screen text, and
                // FilterViewModel's user filter is shown beneath it.
                val vm = c.model<ListViewModel>(route)
                val filter = c.model<FilterViewModel>(route)
                c.plain(route, vm.uiState.value) {
                    c.show("Text", filter._userFilterState.value.toString())
                    // With no active scope, school() is null and no list is drawn; otherwise the
                    // classes from a default SchoolRef and ClassQuery are listed, each labelled by
                    // its title.
                    school()?.let { c.paged({ it.classRepo.listAsPagingSource(SchoolRef(), ClassQuery()) }) { item -> (item as app.model.ClassModel).title } }
                }
            }
            9 -> c.model<EnterLinkViewModel>(route).let { vm ->
                c.navigation(vm.navCommands)
                c.plain(route, vm._uiState.value) {
                    c.field("Link", vm._uiState.value.link) { link -> vm._uiState.update { it.copy(link = link) } }
                    c.button("Next", ActionInvoker(29, vm))
                }
            }
            // Welcome has no state to show, so passing null gives empty text.
            10 -> c.model<WelcomeViewModel>(route).let { vm -> c.navigation(vm.navCommands); c.plain(route, null) { c.button("Continue", ActionInvoker(25, vm)) } }
            11 -> c.model<ShareTextViewModel>(route).let { vm -> c.plain(route, vm.uiState.value) { c.button("Copy", ActionInvoker(8, vm)) } }
            // The indicator editor is a real Compose screen, fed the model's viewStore.
            12 -> c.model<IndicatorViewModel>(route).let { vm -> c.plain(route, vm.uiState.value) { c.compose { IndicatorEditorScreen(vm.viewStore) } } }
            13 -> c.model<ToggleSettingsViewModel>(route).let { vm ->
                c.plain(route, vm._uiState.value) {
                    c.button("Reroute", ActionInvoker(9, vm))
                    c.button("Active group", ActionInvoker(10, vm))
                    c.button("Active class group", ActionInvoker(11, vm))
                }
            }
            14 -> c.model<ClassCodeViewModel>(route).let { vm ->
                c.navigation(vm.navCommands)
                c.plain(route, vm._uiState.value) {
                    c.field("Class code", vm._uiState.value.classCode) { code -> vm._uiState.update { it.copy(classCode = code) } }
                    c.button("Submit", ActionInvoker(21, vm))
                    c.button("Next", ActionInvoker(22, vm))
                    c.button("Scan", ActionInvoker(23, vm))
                }
            }
            15 -> c.model<EntryListViewModel>(route).let { vm ->
                c.navigation(vm.navCommands)
                c.plain(route, null) {
                    c.button("Add", ActionInvoker(3, vm))
                    // Each person is labelled as first name, a space, then last name: first Sam
                    // and last Lee show Sam Lee.
                    school()?.let { c.paged({ it.personRepo.listAsPagingSource(SchoolRef(), PersonQuery()) }) { item -> (item as app.model.Person).let { p -> "${p.firstName} ${p.lastName}" } } }
                }
            }
            // The report options screen takes the view model itself as its ProfileStore.
            16 -> c.model<ReportsViewModel>(route).let { vm -> c.navigation(vm.navCommands); c.plain(route, vm.uiState.value) { c.compose { ReportOptionsScreen(vm) } } }
            17 -> c.model<TemplatesViewModel>(route).let { vm ->
                @Suppress("UNCHECKED_CAST")
                c.navigation(vm.events.channel.receiveAsFlow().map { it as NavCommand })
                c.plain(route, vm.uiState.value) {
                    (vm.uiState.value.templates?.let { common.dataOrNull(it) } as? List<*>)?.forEach { t -> c.button((t as app.templates.Template).id, TaskRunner(0, vm, t)) }
                }
            }
            18 -> c.model<AppLaunchViewModel>(route).let { vm -> c.plain(route, vm._uiState.value) { c.button("Launch", ActionInvoker(15, vm)) } }
            19 -> c.model<AppListViewModel>(route).let { vm -> c.plain(route, vm._accountInfo.value) {} }
            20 -> c.model<GroupContentViewModel>(route).let { vm -> c.plain(route, vm.content.value) { c.button("Load", ActionInvoker(5, vm)) } }
            21 -> c.model<ProfileTypeViewModel>(route).let { vm ->
                c.plain(route, vm.selected.value) {
                    c.button("Student", ActionInvoker(18, vm))
                    c.button("Parent", ActionInvoker(19, vm))
                    c.button("Teacher", ActionInvoker(20, vm))
                }
            }
            22 -> c.model<DialogStateViewModel>(route).let { vm -> c.plain(route, vm._uiState.value) { c.button("Dismiss", ActionInvoker(12, vm)) } }
            23 -> c.model<FormViewModel>(route).let { vm -> c.plain(route, vm.answer.value) { c.button("Submit", ActionInvoker(26, vm)) } }
            // The person editor is composed from the model's personStore, with Save drawn after
            // it.
            24 -> c.model<ItemEditViewModel>(route).let { vm -> c.plain(route, vm.uiState.value) { c.compose { PersonRoute(vm.personStore) }; c.button("Save", ActionInvoker(7, vm)) } }
            25 -> c.model<EntryDetailViewModel>(route).let { vm -> c.navigation(vm.navCommands); c.plain(route, vm.args) { c.button("Edit", ActionInvoker(1, vm)) } }
            26 -> c.model<SessionViewModel>(route).let { vm ->
                c.navigation(vm.navigation.asFlow().map { it as NavCommand })
                // When M() gives V.i.a, a new MutableState holding an empty string is made and
                // handed to i0; otherwise M()'s result is used as that state.
                val user = c.M().let { if (it === V.i.a) V.p_2.v("").also(c::i0) else it } as MutableState<String>
                c.plain(route, vm.errorText.value) {
                    c.field("User", user.value) { user.value = it }
                    // Each action gets a Holder of the name as it stands in this composition, not
                    // a live link to the field.
                    c.button("Contacts", SessionAction(vm, Holder(user.value), 0))
                    c.button("Start", SessionAction(vm, Holder(user.value), 1))
                }
            }
            27 -> c.model<CatalogViewModel>(route).let { vm -> c.navigation(vm.navCommands); c.plain(route, null) { c.compose { LessonListRoute(vm) } } }
            28 -> c.model<PasswordViewModel>(route).let { vm ->
                c.navigation(vm.navCommands)
                c.plain(route, vm.errorText.value) {
                    c.button("Update password", ActionInvoker(27, vm))
                    c.button("Forgot password", ActionInvoker(28, vm))
                }
            }
            else -> c.model<ResultPickerViewModel>(route).let { vm ->
                c.navigation(vm.navCommands)
                c.plain(route, vm.uiState.value) {
                    // The active school's classes, one control each that selects it; its key is the class's code, as a scanned one gives it.
                    school()?.let { s ->
                        val pick = { item: Any -> (item as app.model.ClassModel).let { k -> vm.uiState.update { it.copy(selected = PickedResult(k.studentInviteCode ?: k.guid, "class", k.title)) } } }
                        // With no student invite code, the guid is used instead: a class with guid
                        // g1 and no code selects PickedResult(g1, "class", title).
                        c.paged({ s.classRepo.listAsPagingSource(SchoolRef(), ClassQuery()) }, pick) { item -> (item as app.model.ClassModel).title }
                    }
                    c.button("Done", ActionInvoker(6, vm))
                }
            }
        }
    }

    /** The entry's view model of class [T], made by Koin with the route; a BaseViewModel's app UI state and commands are collected. */
    private inline fun <reified T : ViewModel> Composer.model(route: Any): T {
        X(-924953623)
        // Throws IllegalStateException when d2.a_2.a finds no owner for this composer, so every
        // route must be drawn under a ViewModelStoreOwner.
        val owner = d2.a_2.a(this) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // The view model is looked up for T in the owner's store; parametersOf hands the route to
        // its Koin definition.
        val viewModel = v7.c_2.M(T::class, owner.viewModelStore, m3.g_2.w(owner), p7.a_2.a(this)) { parametersOf(route) }
        p(false)
        // Only a BaseViewModel carries app UI state and navigation events, so a model such as
        // ReportsViewModel gets only what its branch collects.
        if (viewModel is BaseViewModel) {
            @Suppress("UNCHECKED_CAST")
            CollectAppUiState(viewModel.appUiState, callback as (AppUiState) -> Unit, this, 0)
            // A branch that also calls navigation with the same model's own flow adds a second,
            // separate source of commands.
            navigation(viewModel.navigationEvents)
        }
        return viewModel as T
    }

    /**
     * Collects the given commands for screen, the Navigator this content was made with.
     */
    private fun Composer.navigation(commands: Flow<NavCommand>) = CollectNavigationEvents(screen, commands, this, 8)

    /** A plain screen: the route's name, the view model's state, then its controls. */
    private fun Composer.plain(route: Any, state: Any?, controls: () -> Unit) =
        show("Screen", route::class.simpleName) {
            // A null state shows as empty text rather than as the word null.
            show("Text", state?.toString() ?: "")
            controls()
        }

    /**
     * The action's return value is dropped; a click only runs it.
     */
    private fun Composer.button(label: String, action: () -> Any?) = show("Button", label, onClick = { action() })

    /**
     * The label is drawn as the field's child. The shown text comes only from value, so onChange
     * must write the edit back or the field will not change.
     */
    private fun Composer.field(label: String, value: String, onChange: (String) -> Unit) =
        show("TextField", value, onValueChange = onChange) { show("Text", label) }

    /** A real-Compose screen, for a Compose host to compose. */
    private fun Composer.compose(content: @Composable () -> Unit) = show("Compose", attrs = mapOf("content" to content))

    /** The source's items as a paged list, each shown as its [label]; with [pick], each is a control that picks it. */
    @Suppress("UNCHECKED_CAST")
    private fun Composer.paged(source: () -> IPagingSourceFactory<*, *>, pick: ((Any) -> Unit)? = null, label: (Any) -> String) {
        // When M() gives V.i.a, source() runs and its factory goes to i0; otherwise M()'s value is
        // reused and source is not called.
        val factory = M().let { if (it === V.i.a) source().also(::i0) else it } as IPagingSourceFactory<*, *>
        // A pager built from that factory is collected as lazy paging items for this composer.
        val items = (createPager(factory, this) as androidx.paging.Pager<*, Any>).collectAsLazyPagingItems(this)
        val list = B.j()
        // The key lambda gives each item its index. With pick, every item is a Button whose click
        // passes it to pick; without pick, it is plain Text. A null item shows empty text and has
        // no click.
        list.PagedItems(items, { i, _ -> i }, null, ComposeLambda(0, { _: Any?, item: Any?, c: Any?, _: Any? -> (c as Composer).show(if (pick == null) "Text" else "Button", item?.let(label) ?: "", item?.let { i -> pick?.let { { it(i) } } }) }, true))
        list.show(this)
    }

    /**
     * Null when AccountManager has no active scope; Koin's get throws if that scope has no
     * SyncRepository definition.
     */
    private fun school() = KoinPlatform.getKoin().get<AccountManager>().activeScope?.get<SyncRepository>()
}
