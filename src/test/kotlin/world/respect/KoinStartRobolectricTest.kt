/*
 * Starts the app under Robolectric with RespectApp as the Application and checks the Koin it sets
 * up. The first test reads GlobalContext without starting Koin itself, so it depends on app start
 * having done so. The second test builds a separate Koin application with a capturing logger, so
 * it does not touch the global one. stopKoin after each test clears the global instance before the
 * next app start.
 */
package world.respect

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import app.device.DeviceInfoCoordinator
import app.device.DeviceInfoRepository
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import org.koin.dsl.koinApplication
import app.accounts.SwitchLambda
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import startup.KoinConfig
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = RespectApp::class)
class KoinStartRobolectricTest {
    @After
    fun stop() {
        // GlobalContext holds one Koin; starting another while one runs throws, so each test's app
        // start needs this.
        stopKoin()
    }

    @Test
    fun appStartsKoinWithItsContextAndModules() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // GlobalContext.get throws when no Koin has been started; it works here only because
        // RespectApp's start ran.
        val koin = GlobalContext.get()
        assertSame(app, koin.get<Application>())
        assertSame(app, koin.get<Context>())
        assertNotNull(koin.get<DeviceInfoCoordinator>())
        assertNotNull(koin.get<DeviceInfoRepository>())
    }

    @Test
    fun startLogsTheContextAndTheDefinitionsLoadedAtInfo() {
        val lines = ArrayList<String>()
        val logger = object : Logger(Level.INFO) {
            override fun display(level: Level, msg: String) { lines.add(msg) }
        }
        val app = ApplicationProvider.getApplicationContext<RespectApp>()
        // koinApplication does not register globally, so it runs beside the app's own Koin without
        // clashing.
        koinApplication { logger(logger); SwitchLambda(3, app).invoke(KoinConfig(this)) }
        assertEquals("[init] declare Android Context", lines.first())
        // Passing the last line as the message shows it when the match fails; it must look like
        // "Started 12 definitions in 0.53 ms".
        assertTrue(lines.last(), lines.last().matches(Regex("Started \\d+ definitions in [0-9.]+ ms")))
    }
}
