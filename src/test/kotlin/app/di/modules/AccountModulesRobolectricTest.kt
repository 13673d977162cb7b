/*
 * Starts a global Koin context from the account modules plus a module of outside dependencies,
 * then resolves account-scoped and single instances. Scope ids take the form
 * prefix:user@schoolUrl. The tests check that the user id and school URL come from the scope id,
 * that a school scope named "s:" plus the URL exists, that separate account scopes hold separate
 * instances, and that the singles share one SettingsStore. stopKoin after each test lets the next
 * test start a fresh context.
 */
package app.di.modules

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.accounts.AccountInfo
import app.accounts.AccountManager
import app.accounts.AccountRepository
import app.accounts.AccountScope
import app.cache.CacheEngine
import app.device.DeviceStore
import app.school.db.SchoolDataSource
import app.school.local.SchoolDataCoordinator
import app.school.repository.SyncRepository
import app.school.uid.UidGenerator
import app.session.AccountEvents
import app.session.AccountUserId
import app.session.AuthManager
import app.settings.SettingsStore
import io.ktor.client.HttpClient
import io.ktor.http.Url
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import syncpolicy.SyncPolicy
import world.respect.datalayer.db.RespectSchoolDatabase
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AccountModulesRobolectricTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var koin: Koin

    @Before
    fun start() {
        // what the modules get but no module declares
        val given = module {
            single<Context> { context }
            single<Json> { Json }
            single { AuthManager() }
            single { OkHttpClient() }
            single { HttpClient() }
            single { RespectSchoolDatabase(context, null) }
            single { UidGenerator() }
            single { SyncPolicy() }
            single { AccountEvents() }
        }
        // startKoin sets the global context and fails if one is already running, which is why stop
        // must run after every test.
        koin = startKoin { modules(given, accountListManagerModule, respectOverLordScope, respectOverLordScopeItem) }.koin
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun accountScopeLinksToItsSchoolAndResolvesItsRepositories() {
        // Prefix "user", user "bob", and everything after the first '@' as the school URL.
        val scopeId = "user:bob@http://127.0.0.1:8087/"
        val scope = koin.getOrCreateScope<AccountScope>(scopeId)
        val url = Url("http://127.0.0.1:8087/")
        assertEquals(url, scope.get<AccountInfo>().schoolUrl)
        assertEquals(scopeId, scope.get<AccountRepository>().scopeId)
        val repository = scope.get<SyncRepository>()
        assertEquals(AccountUserId("bob"), repository.local.userId)
        assertEquals(url, repository.remote.schoolUrl)
        assertSame(scope.get<SchoolDataSource>(), repository.schoolDataSource)
        assertEquals(scopeId, scope.get<SchoolDataCoordinator>().dataSource.preferences.scopeId)
        // Resolving the account's dependencies leaves a school scope keyed "s:" plus the URL in
        // the container.
        assertTrue(koin.getScopeOrNull("s:$url") != null)
    }

    @Test
    fun scopeIdSplitsAtTheFirstColonAndTheFirstAt() {
        val scope = koin.getOrCreateScope<AccountScope>("p:ann@http://127.0.0.1:8087/a@b")
        val repository = scope.get<SyncRepository>()
        assertEquals(AccountUserId("ann"), repository.local.userId)
        assertEquals(Url("http://127.0.0.1:8087/a@b"), repository.remote.schoolUrl)
        // another account's scope has its own instances
        assertNotSame(repository, koin.getOrCreateScope<AccountScope>("p:cy@http://127.0.0.1:8087/").get<SyncRepository>())
    }

    @Test
    fun accountListManagerSinglesResolve() {
        val engine = koin.get<CacheEngine>()
        // The HTTP cache store sits in filesDir/httpfiles.
        assertEquals(File(context.filesDir, "httpfiles"), engine.httpStore.httpStore.storageDir)
        assertTrue(koin.get<File>().isDirectory)
        // commit writes synchronously, so reading the same preferences file straight after sees
        // "v".
        koin.get<SettingsStore>().prefs.edit().putString("k", "v").commit()
        assertEquals("v", context.getSharedPreferences("respect_settings", Context.MODE_PRIVATE).getString("k", null))
        // The account manager and the device store's coordinator both hold the single
        // SettingsStore instance.
        assertSame(koin.get<AccountManager>().settings, koin.get<SettingsStore>())
        assertSame(koin.get<DeviceStore>().coordinator.settings, koin.get<SettingsStore>())
    }
}
