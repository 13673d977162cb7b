/*
 * Registers the app's Koin definitions. Process-wide singletons cover the HTTP cache, settings,
 * device info and accounts, and per-account scoped objects cover school data and syncing. The file
 * also defines small Compose blocks and a callable that renders the same icons and labels through
 * a Composer. Koin builds singletons on first lookup, so the order of definitions here doesn't
 * matter. Account scopes take their user and school from the scope id via parseAccountScopeId, and
 * they link to a school scope that is shared between accounts before school data is resolved.
 */
package app.di.modules

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.room.Room
import app.accounts.AccountInfo
import app.accounts.AccountManager
import app.accounts.AccountRepository
import app.accounts.AccountScope
import app.accounts.AccountStore
import app.accounts.SchoolPreferences
import app.cache.CacheEngine
import app.cache.FileRequestWrapper
import app.cache.db.CacheDbCallback
import app.cache.response.ResponseMapper
import app.cache.storage.EntityMappers
import app.cache.storage.HttpFileStore
import app.context.ContextDataSource
import app.device.DeviceInfoCoordinator
import app.device.DeviceInfoRepository
import app.device.DeviceInfoSource
import app.device.DeviceStore
import app.device.info.DeviceInfoProvider
import app.network.OkHttpFetcher
import app.resources.Res
import app.resources.action
import app.resources.back
import app.resources.date
import app.saveable.DispatchTask
import app.school.SchoolScope
import app.school.datasource.DbDataSource
import app.school.datasource.HttpDataSource
import app.school.db.SchoolDataSource
import app.school.events.SchoolEventsHandler
import app.school.local.SchoolDataCoordinator
import app.school.local.ScopedPreferencesStore
import app.school.repository.SyncRepository
import app.school.sync.SyncPolicy
import app.school.uid.UidGenerator
import app.session.AccountEvents
import app.session.AccountUserId
import app.session.AuthManager
import app.settings.SettingsStore
import app.time.ClockProvider
import app.ui.icons.actionIcon
import app.ui.icons.leadingIcon
import com.ustadmobile.libcache.db.UstadCacheDb
import io.ktor.client.HttpClient
import io.ktor.http.Url
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import i7.r_2
import i7.stringResource
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import org.koin.dsl.onClose
import runtime.Composer
import sync.SyncWorker
import world.respect.datalayer.db.RespectSchoolDatabase
import java.io.File

val accountListManagerModule = module {

    single {
        // mkdirs runs when the single is built, so the directory exists before anyone uses it.
        // This is the File that KtorNetworkModule resolves with get<File>() as the interceptor's
        // partial-download directory.
        File(androidContext().applicationContext.cacheDir, "tmp").apply { mkdirs() }
    }

    single {
        val context = androidContext().applicationContext
        // The cache callback is added before build(), so Room runs it on the database's create and
        // open events.
        Room.databaseBuilder(context, UstadCacheDb::class.java, "UstadCache")
            .addCallback(CacheDbCallback())
            .build()
    }

    single {
        val context = androidContext().applicationContext

        // Response bodies go under filesDir/httpfiles, so they persist, unlike the tmp directory
        // under cacheDir above.
        val httpFileStore = HttpFileStore.create(
            storageDirPath = File(androidContext().filesDir, "httpfiles").absolutePath
        )

        val entityMapper = EntityMappers

        CacheEngine(
            mappers = entityMapper,
            httpStore = FileRequestWrapper(
                httpStore = httpFileStore,
                applicationContext = context
            ),
            db = get<UstadCacheDb>(),
            retryPolicy = CacheRetryPolicy(0),
            responseMapper = ResponseMapper()
        )
    }

    single {
        // MODE_PRIVATE keeps the file readable only by this app. The one SettingsStore is shared
        // by DeviceInfoCoordinator, AccountManager and AccountStore.
        val sharedPrefs = androidContext().getSharedPreferences("respect_settings",
            Context.MODE_PRIVATE)
        SettingsStore(sharedPrefs)
    }

    single {
        DeviceInfoSource(androidContext().applicationContext)
    }
    single {
        // Because these are singles, DeviceInfoRepository and DeviceStore receive the same
        // DeviceInfoSource instance.
        DeviceInfoRepository(get<DeviceInfoSource>())
    }
    single {
        DeviceInfoCoordinator(get<DeviceInfoRepository>(), get<SettingsStore>())
    }

    single {
        DeviceStore(
            androidContext().applicationContext,
            get<DeviceInfoSource>(),
            get<DeviceInfoCoordinator>()
        )
    }

    single {
        ContextDataSource(androidContext().applicationContext)
    }

    single { DeviceInfoProvider() }

    single { ClockProvider() }

    // The OkHttpClient comes from KtorNetworkModule, so both modules must be loaded together for
    // this lookup to succeed.
    single { OkHttpFetcher(get<OkHttpClient>()) }

    single {
        // AccountStore is defined below this, which is fine because Koin resolves it lazily when
        // AccountManager is first requested.
        AccountManager(get<SettingsStore>(), get<Json>(), get<AccountStore>(), get<AuthManager>())
    }

    single {
        AccountStore(get<SettingsStore>(), get<Json>())
    }
}

val respectOverLordScope = module {
    scope<AccountScope> {
        scoped {
            // getOrCreateScope with id "s:" plus the school URL lets every account at the same
            // school share one school scope, and linking lets lookups here fall through to that
            // scope's definitions.
            val (_, schoolUrl) = parseAccountScopeId(id)
            // Link this scope to the scope of the account's school
            linkTo(getKoin().getOrCreateScope<SchoolScope>("s:$schoolUrl"))
            AccountInfo(schoolUrl)
        }
        scoped {
            // The raw scope id is passed through, so each account scope gets its own repository
            // keyed by that id.
            AccountRepository(get<AccountStore>(), id)
        }
    }
}

val respectOverLordScopeItem = module {
    scope<AccountScope> {
        scoped {
            // Resolving AccountInfo makes sure this scope is linked to the school scope
            get<AccountInfo>()
            // Because AccountInfo is scoped, the link above is made only once per account scope,
            // however many objects resolve it.
            val (userId, _) = parseAccountScopeId(id)
            SchoolDataSource(get<RespectSchoolDatabase>(), userId, get<ScopedPreferencesStore>())
        }

        scoped {
            // Keying the store by scope id gives each account its own preferences.
            ScopedPreferencesStore(androidContext().applicationContext, id, SchoolPreferences::class)
        }

        scoped {
            SchoolDataCoordinator(get<SchoolDataSource>(), get<AccountEvents>())
        }

        scoped {
            // The user comes from the scope id, while the school URL comes from AccountInfo, which
            // parsed the same id. The local source is tied to the user, and the remote one is tied
            // to the school URL and the auth token provider.
            val (userId, _) = parseAccountScopeId(id)
            val accountInfo = get<AccountInfo>()
            val dbDataSource = DbDataSource(get<RespectSchoolDatabase>(), get<UidGenerator>(), userId)
            val httpDataSource = HttpDataSource(
                accountInfo.schoolUrl,
                get<AuthManager>().tokenProvider(),
                get<HttpClient>(),
                get<AccountRepository>(),
                get<SyncPolicy>()
            )
            SyncRepository(
                dbDataSource,
                httpDataSource,
                get<SyncPolicy>(),
                get<SchoolDataSource>()
            )
        }

        // Sends what the repositories queue; DispatchTask 18 cancels its job when the scope closes.
        scoped { SyncWorker(get<SyncRepository>()).apply { start() } } onClose { it?.let { worker -> DispatchTask(18, worker)() } }

        scoped {
            SchoolEventsHandler(get<AccountEvents>())
        }
    }
}

// Account scope ids have the form "<prefix>:<user>@<school url>"
private fun parseAccountScopeId(scopeId: String): Pair<AccountUserId, Url> {
    // substringAfter splits at the first ':', and if there is none it returns the whole id. For
    // example, "acct:u1@<url>" gives "u1@<url>".
    val userAndUrl = scopeId.substringAfter(":")
    // Only the first '@' splits, so any later '@' stays in the URL. If the id has no '@', this
    // index is -1 and substring(0, -1) throws.
    val separatorIndex = userAndUrl.indexOf('@')
    // For "u1@<url>" the index is 2, so the user is "u1" and the URL is everything after position
    // 3.
    val userId = AccountUserId(userAndUrl.substring(0, separatorIndex))
    val schoolUrl = Url(userAndUrl.substring(separatorIndex + 1))
    return userId to schoolUrl
}

val backIconContent: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = stringResource(Res.string.back))
}

val actionLabelContent: @Composable () -> Unit = {
    Text(stringResource(Res.string.action))
}

val actionIconPlainContent: @Composable () -> Unit = {
    Icon(actionIcon, contentDescription = null)
}

val leadingIconContent: @Composable () -> Unit = {
    Icon(leadingIcon, contentDescription = "")
}

val actionIconContent: @Composable () -> Unit = {
    Icon(actionIcon, contentDescription = stringResource(Res.string.action))
}

val calendarIconContent: @Composable () -> Unit = {
    Icon(Icons.Filled.CalendarToday, contentDescription = stringResource(Res.string.date))
}

/**
 * The values above as compiled-shape blocks on the stand-in composer: kinds 24 to 29 in the order
 * written (back icon, action label, plain action icon, leading icon, action icon, calendar icon),
 * each showing the same icon and text, and the restart of AppIcon (the one-argument form).
 */
class IconAndLabelContent(val kind: Int, val changed: Int) : (Any?, Any?) -> Any? {
    /**
     * The flags byte is ignored, and changed starts at 0.
     */
    constructor(kind: Int, flags: Byte) : this(kind, 0)
    /**
     * kind -1 selects the AppIcon branch in invoke, with this changed value.
     */
    constructor(changed: Int) : this(-1, changed)

    /**
     * p1 must be a Composer or the cast throws, and p2 is unused. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        when (kind) {
            -1 -> app.ui.AppIcon(V.p_2.D(changed or 1), composer)
            // Only kind 25 renders text. Every other kind except -1 renders an Icon.
            25 -> composer.show("Text", text(Res.string.action))
            else -> {
                // Any kind not matched here falls through to the calendar icon. For example, both
                // 29 and 99 show CalendarToday with the date description.
                val (icon, description) = when (kind) {
                    24 -> Icons.AutoMirrored.Outlined.ArrowBack to text(Res.string.back)
                    26 -> actionIcon to null
                    27 -> leadingIcon to ""
                    28 -> actionIcon to text(Res.string.action)
                    else -> Icons.Filled.CalendarToday to text(Res.string.date)
                }
                // The description travels as the shown value and the icon as an attribute, so null
                // and "" stay distinct.
                composer.show("Icon", description, attrs = mapOf("icon" to icon))
            }
        }
        return Unit
    }

    private fun text(resource: r_2) = stringResource(resource)
}
