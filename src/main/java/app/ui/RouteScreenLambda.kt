/*
 * Shows the settings screen for kind 0 and the about screen for any other kind. Each branch gets
 * the ViewModelStoreOwner from d2.a_2.a and throws IllegalStateException when there is none. It
 * then resolves the view model through v7.c_2.M, using the owner's store, extras from m3.g_2.w and
 * the Koin scope. Finally it connects the view model's appUiState to onSetAppUiState and its
 * navigationEvents to navigator before drawing the screen.
 */
package app.ui

import app.about.AboutViewModel
import app.about.ui.AboutScreen
import app.navigation.Navigator
import app.settings.SettingsViewModel
import app.settings.ui.SettingsScreen
import app.state.AppUiState
import app.ui.compose.CollectNavigationEvents
import app.ui.effects.CollectAppUiState
import app.viewmodel.BaseViewModel
import runtime.Composer

/**
 * Of the four invoke parameters only p3 is read; p1, p2 and p4 are ignored.
 */
class RouteScreenLambda : Function4<Any?, Any?, Any?, Any?, Unit> {

    val kind: Int
    val onSetAppUiState: (AppUiState) -> Unit
    /**
     * This holds the Navigator that navigation events are passed to.
     */
    val navigator: Navigator

    constructor(onSetAppUiState: (AppUiState) -> Unit, navigator: Navigator, kind: Int) {
        this.kind = kind
        this.onSetAppUiState = onSetAppUiState
        this.navigator = navigator
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // The cast happens before the branch, so p3 must be a Composer for every kind.
        val composer = p3 as Composer

        // Both branches open with the same X key and call p(false) right after the view-model
        // lookup, so the lookup sits between the two calls.
        when (kind) {
            0 -> {
                composer.X(-924953623)

                val owner = d2.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

                // Resolve the screen's view model from the current Koin scope
                val extras = m3.g_2.w(owner)
                val koinScope = p7.a_2.a(composer)
                val viewModel = v7.c_2.M(SettingsViewModel::class, owner.viewModelStore, extras, koinScope) as BaseViewModel

                composer.p(false)

                // The collectors run before the screen call, with flags 0 and 8. The view model is
                // typed as BaseViewModel for them and cast to its own class for the screen.
                CollectAppUiState(viewModel.appUiState, onSetAppUiState, composer, 0)
                CollectNavigationEvents(navigator, viewModel.navigationEvents, composer, 8)
                SettingsScreen(viewModel as SettingsViewModel, composer, 8)
            }
            else -> {
                composer.X(-924953623)

                val owner = d2.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

                val extras = m3.g_2.w(owner)
                val koinScope = p7.a_2.a(composer)
                val viewModel = v7.c_2.M(AboutViewModel::class, owner.viewModelStore, extras, koinScope) as BaseViewModel

                composer.p(false)

                CollectAppUiState(viewModel.appUiState, onSetAppUiState, composer, 0)
                CollectNavigationEvents(navigator, viewModel.navigationEvents, composer, 8)
                AboutScreen(viewModel as AboutViewModel, composer, 8)
            }
        }
    }
}
