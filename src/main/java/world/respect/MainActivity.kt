package world.respect

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import app.saveable.DispatchTask
import app.state.AppUiState
import app.ui.AppNavHost
import app.ui.AppScaffold
import org.koin.core.scope.Scope
import runtime.Composer

/**
 * The app's launcher activity: its Koin scope, and the app's root (the top bar over the nav host) on the composer.
 * Each route hands its view model's navigation commands to the nav host's Navigator (UiEventHandler 8), which moves [navController].
 */
class MainActivity : ComponentActivity() {
    lateinit var scope: Scope
    lateinit var ui: Composer
    val navController = h2.A_2()
    var appUiState = AppUiState()
    private var shownEntry: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scope = DispatchTask(12, this)() as Scope
        ui = Composer.compose { c ->
            // A route shows its own view model's app UI state (sent once it is composed), or the default one.
            navController.b.h.value.lastOrNull().let { if (it !== shownEntry) { shownEntry = it; appUiState = AppUiState() } }
            AppScaffold(false, appUiState, navController, null, c, 0)
            AppNavHost(navController, { appUiState = it }, Modifier, c, 0)
        }
    }
}
