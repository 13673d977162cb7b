/*
 * Acts as a one-argument function that picks one of eleven behaviours from an integer kind, using
 * three captured values plus the call argument. The kinds register navigation destinations on a
 * builder, parse typed date text, fill lazy row, grid, list and panel scopes, adjust integrity
 * headers, load account rows with their linked roles and permissions, override image loading
 * states, register a state registry under a key, and append a navigation entry. Each branch casts
 * first, second and third to its own types, so a kind must be built with matching values or invoke
 * fails with ClassCastException. Kinds 0-5, 7 and the else branch return Unit; kind 6 returns a
 * list, 8 a state, and 9 a DisposableHandle.
 */
package app.ui

import E1.d0_2
import P2.C_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.painter.Painter
import app.saveable.StateRegistry
import binding.DisposableHandle
import binding.LazyItemBinder
import app.catalog.ui.EmptyListContent
import app.catalog.ui.ItemContentRenderer
import coil3.request.NullRequestData
import column.LazyListState
import content.ContentTypeProvider
import app.session.actions.LazyGridItemContent
import converter.EntityMappers
import dao.AccountDao
import entity.AccountRecord
import entity.AccountWithLinks
import grid.LazyGridState
import gridkeys.GridKeyProvider
import lambdas.ComposeLambda
import app.navigation.BillingScreen
import app.navigation.EditProfileRoute
import app.navigation.HomeRoute
import app.navigation.PendingApprovalRoute
import app.navigation.SignupRoute
import ga.ContactsScreen
import navigation.AboutRoute
import navigation.CatalogRoute
import navigation.ContinueRoute
import navigation.CreateAccountRoute
import navigation.DetailsRoute
import navigation.EditRoute
import navigation.EntryDetailRoute
import navigation.GroupContentRoute
import navigation.HistoryRoute
import navigation.LoginScreen
import navigation.OverviewRoute
import navigation.ResetLinkRoute
import navigation.ScanRoute
import navigation.SchoolRoute
import navigation.ScreenState
import navigation.StatisticsRoute
import routes.SettingsScreen
import world.respect.shared.navigation.AccountList
import world.respect.shared.navigation.Acknowledgement
import world.respect.shared.navigation.Assignment
import world.respect.shared.navigation.ClazzList
import world.respect.shared.navigation.EnterLink
import world.respect.shared.navigation.GetStartedScreen
import world.respect.shared.navigation.HowPasskeyWorks
import world.respect.shared.navigation.IndicatorList
import world.respect.shared.navigation.OtherOption
import world.respect.shared.navigation.PersonList
import world.respect.shared.navigation.Report
import world.respect.shared.navigation.ReportTemplateList
import world.respect.shared.navigation.RespectAppLauncher
import world.respect.shared.navigation.RespectAppList
import panel.LazyPanelState
import panelkeys.PanelKeyProvider
import row.LazyRowState
import rowkeys.RowKeyProvider
import java.security.MessageDigest
import java.text.DateFormat
import java.text.SimpleDateFormat

/** Single-argument lambda whose behaviour is selected by [kind]. */
class SwitchLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : (Any?) -> Any? {

    /**
     * Keeps the arguments in field order and only moves kind to the end, so first, second and
     * third land in the fields of the same name.
     */
    constructor(first: Any?, second: (Any?) -> Any?, third: Any?, kind: Int) : this(
        kind,
        first,
        second,
        third,
    )

    /**
     * Swaps the first two arguments: SwitchLambda(a, b, c, k) stores first = b and second = a, so
     * the caller's argument order is reversed against the field names that invoke reads.
     */
    constructor(second: Any?, first: Any?, third: Any?, kind: Int) : this(
        kind,
        first,
        second,
        third,
    )

    /**
     * Always builds kind 4, storing callback in second and onEmpty in third, which is exactly
     * where the kind 4 branch casts them from.
     */
    constructor(state: LazyListState, onEmpty: () -> Any?, callback: (Any?) -> Any?) : this(
        4,
        state,
        callback,
        onEmpty,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0-9 reaches the else branch, so a wrong kind value does not throw here
        // but fails later on the casts there.
        when (kind) {
            0 -> {
                // Kind 0 registers every destination on the builder passed as the argument; all
                // content lambdas share the same callback and screen state.
                val callback = second as (Any?) -> Any?
                val screen = first as ScreenState
                val navController = third as h2.A_2
                val builder = p1 as h2.y_2
                C_2.n(builder, LoginScreen::class, ComposeLambda(-111446050, RouteContent(callback, screen, 26), true))
                C_2.n(builder, HomeRoute::class, ComposeLambda(758802837, RouteContent(callback, screen, 3), true))
                C_2.n(builder, SignupRoute::class, ComposeLambda(1460737430, RouteContent(callback, screen, 14), true))
                C_2.n(builder, EditProfileRoute::class, ComposeLambda(-2132295273, RouteContent(callback, screen, 21), true))
                C_2.n(builder, PendingApprovalRoute::class, ComposeLambda(-1430360680, RouteContent(callback, screen, 22), true))
                // HistoryRoute, DetailsRoute, StatisticsRoute and OverviewRoute are the four
                // destinations built with NavRouteContent and also receive the captured
                // controller; the rest use RouteContent or ExtraRouteContent, each with its own
                // index.
                C_2.n(builder, HistoryRoute::class, ComposeLambda(-728426087, NavRouteContent(callback, screen, navController, 1), true))
                C_2.n(builder, BillingScreen::class, ComposeLambda(-26491494, RouteContent(callback, screen, 23), true))
                C_2.n(builder, EditRoute::class, ComposeLambda(675443099, RouteContent(callback, screen, 24), true))
                C_2.n(builder, EntryDetailRoute::class, ComposeLambda(1377377692, RouteContent(callback, screen, 25), true))
                C_2.n(builder, DetailsRoute::class, ComposeLambda(2079312285, NavRouteContent(callback, screen, navController, 2), true))
                C_2.n(builder, CatalogRoute::class, ComposeLambda(1012620523, RouteContent(callback, screen, 27), true))
                C_2.n(builder, CreateAccountRoute::class, ComposeLambda(1714555116, RouteContent(callback, screen, 28), true))
                C_2.n(builder, ScanRoute::class, ComposeLambda(-1878477587, RouteContent(callback, screen, 29), true))
                // SettingsScreen and AboutRoute are the two destinations built with
                // ExtraRouteContent, with indices 0 and 1.
                C_2.n(builder, SettingsScreen::class, ComposeLambda(-1176542994, ExtraRouteContent(callback, screen, 0), true))
                C_2.n(builder, StatisticsRoute::class, ComposeLambda(-474608401, NavRouteContent(callback, screen, navController, 3), true))
                C_2.n(builder, AboutRoute::class, ComposeLambda(227326192, ExtraRouteContent(callback, screen, 1), true))
                C_2.n(builder, OverviewRoute::class, ComposeLambda(929260785, NavRouteContent(callback, screen, navController, 0), true))
                C_2.n(builder, ContinueRoute::class, ComposeLambda(1631195378, RouteContent(callback, screen, 0), true))
                C_2.n(builder, ResetLinkRoute::class, ComposeLambda(-1961837325, RouteContent(callback, screen, 1), true))
                C_2.n(builder, SchoolRoute::class, ComposeLambda(-1259902732, RouteContent(callback, screen, 2), true))
                C_2.n(builder, ContactsScreen::class, ComposeLambda(1297756426, RouteContent(callback, screen, 4), true))
                C_2.n(builder, AccountList::class, ComposeLambda(1999691019, RouteContent(callback, screen, 5), true))
                C_2.n(builder, Acknowledgement::class, ComposeLambda(-1593341684, RouteContent(callback, screen, 6), true))
                C_2.n(builder, Assignment::class, ComposeLambda(-891407091, RouteContent(callback, screen, 7), true))
                C_2.n(builder, ClazzList::class, ComposeLambda(-189472498, RouteContent(callback, screen, 8), true))
                C_2.n(builder, EnterLink::class, ComposeLambda(512462095, RouteContent(callback, screen, 9), true))
                C_2.n(builder, GetStartedScreen::class, ComposeLambda(1214396688, RouteContent(callback, screen, 10), true))
                C_2.n(builder, HowPasskeyWorks::class, ComposeLambda(1916331281, RouteContent(callback, screen, 11), true))
                C_2.n(builder, IndicatorList::class, ComposeLambda(-1676701422, RouteContent(callback, screen, 12), true))
                C_2.n(builder, OtherOption::class, ComposeLambda(-974766829, RouteContent(callback, screen, 13), true))
                C_2.n(builder, PersonList::class, ComposeLambda(1582892329, RouteContent(callback, screen, 15), true))
                C_2.n(builder, Report::class, ComposeLambda(-2010140374, RouteContent(callback, screen, 16), true))
                C_2.n(builder, ReportTemplateList::class, ComposeLambda(-1308205781, RouteContent(callback, screen, 17), true))
                C_2.n(builder, RespectAppLauncher::class, ComposeLambda(-606271188, RouteContent(callback, screen, 18), true))
                C_2.n(builder, RespectAppList::class, ComposeLambda(95663405, RouteContent(callback, screen, 19), true))
                C_2.n(builder, GroupContentRoute::class, ComposeLambda(797597998, RouteContent(callback, screen, 20), true))
                // Registration has no result, so the builder lambda returns Unit once all
                // destinations are added.
                return Unit
            }
            1 -> {
                // Kind 1 handles each text change of a date field: formatter is first, callback
                // second, and the displayed text state third.
                val formatter: DateFormat = first as SimpleDateFormat
                val callback = second as (Any?) -> Any?
                val textValue = third as MutableState<String>
                val chars = p1 as String
                // The raw text is stored before any check, so partial or invalid input still shows
                // in the field.
                textValue.value = chars
                // Only a 10-character value is parsed; a 9-character value updates the text but
                // does not call the callback. Other non-empty lengths behave the same way.
                if (chars.length == 10) {
                    try {
                        // On success the callback gets the parsed time in epoch milliseconds; a
                        // null parse result skips it, and a thrown parse error is swallowed, so
                        // the last good value stays with the caller.
                        formatter.parse(chars)?.let { callback(it.time) }
                    } catch (e: Exception) { /* invalid format, ignore */ }
                } else if (chars.length == 0) {
                    // Clearing the field reports 0L, so an empty text reaches the callback as zero
                    // rather than being ignored.
                    callback(0L)
                }
                return Unit
            }
            2 -> {
                // Kind 2 appends item groups to the scope in a fixed order: state primary items,
                // state secondary items, then for each section its primary and secondary items.
                // Each group gets its own count, key provider, content type and renderer.
                val state = first as LazyRowState
                val onPrimaryItem = second as (Any?) -> Any?
                val onSecondaryItem = third as (Any?) -> Any?
                val scope = p1 as B.j
                val primaryItems = state.primaryItems
                scope.o(
                    primaryItems.size,
                    LazyItemBinder(3, RowKeyProvider(10), primaryItems),
                    ContentTypeProvider(2, primaryItems),
                    ComposeLambda(-1091073711, ItemContentRenderer(0, primaryItems, onPrimaryItem), true),
                )
                val secondaryItems = state.secondaryItems
                scope.o(
                    secondaryItems.size,
                    LazyItemBinder(4, RowKeyProvider(11), secondaryItems),
                    ContentTypeProvider(3, secondaryItems),
                    ComposeLambda(-1091073711, ItemContentRenderer(1, secondaryItems, onSecondaryItem), true),
                )
                // Sections are visited in list order, and each one adds two groups, so a state
                // with 3 sections produces 2 + 3 × 2 = 8 calls to o.
                for (section in state.sections) {
                    // A section with a null list still adds its group, with a count of 0, because
                    // null becomes an empty list.
                    val sectionPrimary = section.primaryItems ?: emptyList()
                    scope.o(
                        sectionPrimary.size,
                        LazyItemBinder(5, RowKeyProvider(12), sectionPrimary),
                        ContentTypeProvider(4, sectionPrimary),
                        ComposeLambda(-1091073711, ItemContentRenderer(2, sectionPrimary, onPrimaryItem), true),
                    )
                    val sectionSecondary = section.secondaryItems ?: emptyList()
                    scope.o(
                        sectionSecondary.size,
                        LazyItemBinder(6, RowKeyProvider(13), sectionSecondary),
                        ContentTypeProvider(5, sectionSecondary),
                        ComposeLambda(-1091073711, ItemContentRenderer(3, sectionSecondary, onSecondaryItem), true),
                    )
                }
                return Unit
            }
            3 -> {
                // Kind 3 adds a single grid group whose item content receives both actions; the
                // scope is the argument.
                val state = first as LazyGridState
                val primaryAction = second as (Any?) -> Any?
                val secondaryAction = third as (Any?) -> Any?
                val scope = p1 as C.l_2
                val items = state.items
                scope.n(
                    items.size,
                    LazyItemBinder(8, GridKeyProvider(24), items),
                    ContentTypeProvider(6, items),
                    ComposeLambda(1229287273, LazyGridItemContent(items, primaryAction, secondaryAction, 2), true),
                )
                return Unit
            }
            4 -> {
                val state = first as LazyListState
                // Kind 4 reads onEmpty from third and onItem from second, matching the dedicated
                // constructor.
                val onEmpty = third as () -> Any?
                val onItem = second as (Any?) -> Any?
                val scope = p1 as B.j
                // The "empty_list" item is added every time, before the list items and whatever
                // the item count is.
                B.j.n(scope, "empty_list", ComposeLambda(-1987222080, EmptyListContent(1, onEmpty), true), 2)
                val items = state.items
                scope.o(
                    items.size,
                    LazyItemBinder(9, GridKeyProvider(28), items),
                    ContentTypeProvider(7, items),
                    ComposeLambda(-1091073711, ItemContentRenderer(4, items, onItem), true),
                )
                return Unit
            }
            5 -> {
                // Kind 5 reads mode from first, holder from second and the digest from third, and
                // edits the headers passed as the argument.
                val holder = second as d0_2
                val mode = first as M4.e_2
                val digest = third as MessageDigest
                val headers = p1 as F4.c_2
                val response = holder.m as T6.z_2
                val builder = response.p.f()
                builder.w("range")
                headers.b(F4.a_2(4, builder.i()))
                // The entries list is captured here and reused by the removal-style calls in the
                // branches below.
                val entries = headers.a
                // Only an exact "true" or "false" is understood; anything else counts as false.
                val etagIsIntegrity = T6.z_2.d(response, "X-Etag-Is-Integrity")?.toBooleanStrictOrNull() ?: false
                val none = M4.e_2.NONE
                // The mode and the flag choose one of four outcomes. NONE with flag "true" writes
                // etag from the digest; NONE with the flag missing writes X-Integrity; any other
                // mode with flag "TRUE" gives false under strict parsing and takes the last
                // branch.
                if (mode == none && etagIsIntegrity) {
                    // MessageDigest.digest() completes and resets the digest, so each branch calls
                    // it at most once; a second call would hash nothing.
                    headers.a("etag", Y2.f_2.K(digest.digest()))
                } else if (etagIsIntegrity) {
                    P5.r_2.w0(entries, F4.b_2("etag", 2))
                    P5.r_2.w0(entries, F4.b_2("X-Etag-Is-Integrity", 2))
                } else if (mode == none) {
                    headers.a("X-Integrity", Y2.f_2.K(digest.digest()))
                } else {
                    P5.r_2.w0(entries, F4.b_2("X-Integrity", 2))
                }
                return Unit
            }
            6 -> {
                // Kind 6 runs the SQL on the database passed as the argument and reads sql from
                // second, ids from first and the DAO from third.
                val sql = second as String
                val ids = first as ArrayList<*>
                val dao = third as AccountDao
                val db = p1 as E2.a_2
                val stmt = db.m0(sql)
                val accounts = try {
                    // Binding positions start at 1 and follow list order; every id must be a
                    // Number or the cast throws, and the finally block still closes the statement.
                    var pos = 1
                    for (id in ids) {
                        stmt.g((id as Number).toLong(), pos)
                        pos++
                    }
                    // Column indexes are looked up by name once, before either pass, and reused
                    // for every row.
                    val guidColumn = b7.d_2.E(stmt, "pGuid")
                    val idColumn = b7.d_2.E(stmt, "pGuidHash")
                    val activeColumn = b7.d_2.E(stmt, "pActive")
                    val statusColumn = b7.d_2.E(stmt, "pStatus")
                    val lastModifiedColumn = b7.d_2.E(stmt, "pLastModified")
                    val storedColumn = b7.d_2.E(stmt, "pStored")
                    val metadataColumn = b7.d_2.E(stmt, "pMetadata")
                    val usernameColumn = b7.d_2.E(stmt, "pUsername")
                    val givenNameColumn = b7.d_2.E(stmt, "pGivenName")
                    val familyNameColumn = b7.d_2.E(stmt, "pFamilyName")
                    val middleNameColumn = b7.d_2.E(stmt, "pMiddleName")
                    val genderColumn = b7.d_2.E(stmt, "pGender")
                    val dateOfBirthColumn = b7.d_2.E(stmt, "pDateOfBirth")
                    // Both maps are keyed by the pGuidHash column value, the same value read for
                    // each record below.
                    val rolesByAccountId = p.q_2<ArrayList<Any?>>(null)
                    val permissionsByAccountId = p.q_2<ArrayList<Any?>>(null)
                    // First pass: collect the keys of the related rows.
                    while (stmt.h0()) {
                        val accountId = stmt.getLong(idColumn)
                        // A duplicate id gets only one list, so repeated rows share their roles
                        // and permissions.
                        if (!rolesByAccountId.b(accountId)) {
                            rolesByAccountId.g(accountId, ArrayList<Any?>())
                        }
                        val accountIdPerm = stmt.getLong(idColumn)
                        if (!permissionsByAccountId.b(accountIdPerm)) {
                            permissionsByAccountId.g(accountIdPerm, ArrayList<Any?>())
                        }
                    }
                    // Rewinds the statement so the second pass reads the same rows again from the
                    // start, after the first pass has run through them all.
                    stmt.reset()
                    // Both loads run only after every key has been gathered, and they get the maps
                    // already holding empty lists, so each account's links are in place before any
                    // record is built.
                    dao.loadRoles(db, rolesByAccountId)
                    dao.loadPermissions(db, permissionsByAccountId)
                    val list = ArrayList<AccountWithLinks>()
                    while (stmt.h0()) {
                        // Metadata, username, middle name and date of birth are read as null when
                        // the column is SQL NULL. pActive is true for any non-zero value, so 2
                        // maps to true.
                        val account = AccountRecord(
                            pGuid            = stmt.r(guidColumn),
                            pGuidHash        = stmt.getLong(idColumn),
                            pActive          = stmt.getLong(activeColumn).toInt() != 0,
                            pStatus          = EntityMappers.toStatus(stmt.getLong(statusColumn).toInt()),
                            pLastModified    = stmt.getLong(lastModifiedColumn),
                            pStored          = stmt.getLong(storedColumn),
                            pMetadata        = EntityMappers.toMetadata(
                                                   if (stmt.isNull(metadataColumn)) null else stmt.r(metadataColumn)
                                               ),
                            pUsername     = if (stmt.isNull(usernameColumn)) null else stmt.r(usernameColumn),
                            pGivenName       = stmt.r(givenNameColumn),
                            pFamilyName       = stmt.r(familyNameColumn),
                            pMiddleName       = if (stmt.isNull(middleNameColumn)) null else stmt.r(middleNameColumn),
                            pGender          = EntityMappers.toGender(stmt.getLong(genderColumn).toInt()),
                            pDateOfBirth = EntityMappers.toDate(
                                              if (stmt.isNull(dateOfBirthColumn)) null else stmt.getLong(dateOfBirthColumn)
                                          ),
                        )
                        // The lookups use the same id as the first pass, so a list is expected for
                        // every row; error throws IllegalStateException if one is absent.
                        list.add(
                            AccountWithLinks(
                                account     = account,
                                roles       = rolesByAccountId.c(stmt.getLong(idColumn))
                                                ?: error("Required value was null."),
                                permissions = permissionsByAccountId.c(stmt.getLong(idColumn))
                                                ?: error("Required value was null."),
                            )
                        )
                    }
                    list
                } finally {
                    // Closing in finally releases the statement even when binding, a cast or a
                    // missing lookup throws.
                    stmt.close()
                }
                // The result follows the order in which the query returned rows; a query with no
                // rows gives an empty list.
                return accounts
            }
            7 -> {
                // Kind 7 follows the same group order as kind 2, but uses panel key providers and
                // adds a header item before each section's two groups.
                val state = first as LazyPanelState
                val onPrimaryItem = second as (Any?) -> Any?
                val onSecondaryItem = third as (Any?) -> Any?
                val scope = p1 as B.j
                val primaryItems = state.primaryItems
                scope.o(
                    primaryItems.size,
                    LazyItemBinder(10, PanelKeyProvider(22), primaryItems),
                    ContentTypeProvider(8, primaryItems),
                    ComposeLambda(-1091073711, ItemContentRenderer(5, primaryItems, onPrimaryItem), true),
                )
                val secondaryItems = state.secondaryItems
                scope.o(
                    secondaryItems.size,
                    LazyItemBinder(11, PanelKeyProvider(23), secondaryItems),
                    ContentTypeProvider(9, secondaryItems),
                    ComposeLambda(-1091073711, ItemContentRenderer(6, secondaryItems, onSecondaryItem), true),
                )
                for (section in state.sections) {
                    // The header item is added with a null key, one per section, ahead of that
                    // section's items.
                    B.j.n(scope, null, ComposeLambda(-1798159487, SectionHeader(3, section), true), 3)
                    val sectionPrimary = section.primaryItems ?: emptyList()
                    scope.o(
                        sectionPrimary.size,
                        LazyItemBinder(12, PanelKeyProvider(24), sectionPrimary),
                        ContentTypeProvider(10, sectionPrimary),
                        ComposeLambda(-1091073711, ItemContentRenderer(7, sectionPrimary, onPrimaryItem), true),
                    )
                    val sectionSecondary = section.secondaryItems ?: emptyList()
                    scope.o(
                        sectionSecondary.size,
                        LazyItemBinder(13, PanelKeyProvider(25), sectionSecondary),
                        ContentTypeProvider(11, sectionSecondary),
                        ComposeLambda(-1091073711, ItemContentRenderer(8, sectionSecondary, onSecondaryItem), true),
                    )
                }
                return Unit
            }
            8 -> {
                // Kind 8 reads placeholder from second, fallback from first and error from third;
                // any of them may be null, which keeps the incoming state.
                val placeholder = second as Painter?
                val fallback = first as Painter?
                val error = third as Painter?
                var state = p1 as d3.h_2
                // A state is replaced only when the matching override is non-null. d3.f_2 takes
                // placeholder. d3.e_2 takes fallback when its result's c is NullRequestData and error
                // otherwise, keeping the same result. Any other state is returned unchanged.
                if (state is d3.f_2) {
                    if (placeholder != null) {
                        state = d3.f_2(placeholder)
                    }
                } else if (state is d3.e_2) {
                    val result = state.b
                    if (result.c is NullRequestData) {
                        if (fallback != null) {
                            state = d3.e_2(fallback, result)
                        }
                    } else if (error != null) {
                        state = d3.e_2(error, result)
                    }
                }
                // The returned value is either the incoming state or a new one of the same class,
                // never a state of a different kind.
                return state
            }
            9 -> {
                // Kind 9 registers the registry under the key held in first; a key already present
                // in l throws before anything changes.
                val holder = second as g0.e_2
                val registry = third as StateRegistry
                val registries = holder.l
                val key = first
                // A second registration with the same key fails here and leaves the first
                // registration in place.
                if (registries.b(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                // The key is removed from k before the registry is stored in l, so the key ends up
                // present in l only.
                holder.k.remove(key)
                registries.m(key, registry)
                // The returned handle keeps the holder, key and registry, all three the values
                // used for this registration.
                return DisposableHandle(holder, key, registry, 1)
            }
            else -> {
                // Any kind outside 0-9 appends the entry to the snapshot list and returns a handle
                // holding the navigator, the entry and the list.
                val entries = second as SnapshotStateList<h2.k_2>
                val entry = first as h2.k_2
                val navigator = third as i2.o_2
                // Nothing checks for duplicates, so running this twice adds the same entry twice.
                entries.add(entry)
                return DisposableHandle(navigator, entry, entries, 2)
            }
        }
    }
}
