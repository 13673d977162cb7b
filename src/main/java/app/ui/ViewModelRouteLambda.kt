/*
 * Kinds 0 to 3 show the overview, history, details or statistics screen, each backed by a view
 * model looked up in the Koin scope and connected to onSetAppUiState and navigator. Any other kind
 * instead applies a zoom and pan gesture to two axis objects. In the screen kinds, first, second
 * and third hold onSetAppUiState, navigator and navController, p3 is the Composer, and a missing
 * ViewModelStoreOwner throws IllegalStateException. In the gesture kind, first and third are the y
 * and x axes, second supplies the packed size that scales the gesture, and p1, p2 and p3 are the
 * centroid, pan and zoom.
 */
package app.ui

import app.details.DetailsViewModel
import app.details.ui.DetailsScreen
import app.history.HistoryViewModel
import app.navigation.Navigator
import app.overview.OverviewViewModel
import app.overview.ui.OverviewScreen
import app.state.AppUiState
import app.statistics.StatisticsViewModel
import app.statistics.ui.StatisticsScreen
import app.ui.compose.CollectNavigationEvents
import app.ui.compose.HistoryScreen
import app.ui.effects.CollectAppUiState
import app.viewmodel.BaseViewModel
import runtime.Composer

class ViewModelRouteLambda : Function4<Any?, Any?, Any?, Any?, Unit> {

    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // The screen kinds differ only in the view-model class and the screen they call. Every
        // screen also receives navController and the flag 64.
        when (kind) {
            0 -> {
                val onSetAppUiState = first as (AppUiState) -> Unit
                val navigator = second as Navigator
                val navController = third as h2.A_2
                val composer = p3 as Composer

                composer.X(-924953623)

                val owner = d2.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

                // Resolve the screen's view model from the current Koin scope
                val extras = m3.g_2.w(owner)
                val koinScope = p7.a_2.a(composer)
                val viewModel = v7.c_2.M(OverviewViewModel::class, owner.viewModelStore, extras, koinScope) as BaseViewModel

                composer.p(false)

                CollectAppUiState(viewModel.appUiState, onSetAppUiState, composer, 0)
                CollectNavigationEvents(navigator, viewModel.navigationEvents, composer, 8)
                OverviewScreen(navController, viewModel as OverviewViewModel, composer, 64)
            }
            1 -> {
                val onSetAppUiState = first as (AppUiState) -> Unit
                val navigator = second as Navigator
                val navController = third as h2.A_2
                val composer = p3 as Composer

                composer.X(-924953623)

                val owner = d2.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

                val extras = m3.g_2.w(owner)
                val koinScope = p7.a_2.a(composer)
                val viewModel = v7.c_2.M(HistoryViewModel::class, owner.viewModelStore, extras, koinScope) as BaseViewModel

                composer.p(false)

                CollectAppUiState(viewModel.appUiState, onSetAppUiState, composer, 0)
                CollectNavigationEvents(navigator, viewModel.navigationEvents, composer, 8)
                HistoryScreen(navController, viewModel as HistoryViewModel, composer, 64)
            }
            2 -> {
                val onSetAppUiState = first as (AppUiState) -> Unit
                val navigator = second as Navigator
                val navController = third as h2.A_2
                val composer = p3 as Composer

                composer.X(-924953623)

                val owner = d2.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

                val extras = m3.g_2.w(owner)
                val koinScope = p7.a_2.a(composer)
                val viewModel = v7.c_2.M(DetailsViewModel::class, owner.viewModelStore, extras, koinScope) as BaseViewModel

                composer.p(false)

                CollectAppUiState(viewModel.appUiState, onSetAppUiState, composer, 0)
                CollectNavigationEvents(navigator, viewModel.navigationEvents, composer, 8)
                DetailsScreen(navController, viewModel as DetailsViewModel, composer, 64)
            }
            3 -> {
                val onSetAppUiState = first as (AppUiState) -> Unit
                val navigator = second as Navigator
                val navController = third as h2.A_2
                val composer = p3 as Composer

                composer.X(-924953623)

                val owner = d2.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

                val extras = m3.g_2.w(owner)
                val koinScope = p7.a_2.a(composer)
                val viewModel = v7.c_2.M(StatisticsViewModel::class, owner.viewModelStore, extras, koinScope) as BaseViewModel

                composer.p(false)

                CollectAppUiState(viewModel.appUiState, onSetAppUiState, composer, 0)
                CollectNavigationEvents(navigator, viewModel.navigationEvents, composer, 8)
                StatisticsScreen(navController, viewModel as StatisticsViewModel, composer, 64)
            }
            else -> {
                // Here p3 is the zoom Float, not a Composer, so this kind must be invoked with
                // gesture values rather than composition arguments.
                val yAxis = first as i5.k_2
                val coordinates = second as D0.z_2
                val xAxis = third as i5.k_2
                val centroid = p1 as p0.c_2
                val pan = p2 as p0.c_2
                val zoom = p3 as Float

                // The cast is needed to read H; coordinates of any other type throw
                // ClassCastException here.
                val state = coordinates as D0.I_2
                // The packed size keeps the height in the low and the width in the high 32 bits
                val height = (state.H and 0xFFFFFFFFL).toInt()

                val centroidY = p0.c_2.f(centroid.a)
                val panY = p0.c_2.f(pan.a)
                // A height of 0 turns the divisions into infinity or NaN. coerceIn clamps an
                // infinity to 0 or 1 but returns NaN unchanged, and panY / 0 goes to yAxis.b
                // without clamping.
                val heightF = height.toFloat()
                // This is the fraction of the height left below the centroid, clamped to 0..1. A height
                // of 1000 and centroidY of 250 give 0.75, and an offset above the height gives 0.
                yAxis.c(zoom, ((heightF - centroidY) / heightF).coerceIn(0f, 1f))
                // The pan becomes a fraction of the height: a panY of 50 on a height of 1000 gives
                // 0.05.
                yAxis.b(panY / heightF)

                // The same zoom goes to both axes; only the centroid fraction and the pan differ
                // between them.
                val width = (state.H shr 32).toInt()
                val centroidX = p0.c_2.e(centroid.a)
                // This is negated, so xAxis.b gets the opposite sign of e(pan.a), unlike
                // panY, which is passed to yAxis.b as is.
                val panX = -p0.c_2.e(pan.a)
                val widthF = width.toFloat()
                // With width 800 and centroidX 200 the fraction is 0.75, and a pan of 40 on x
                // becomes -40 / 800 = -0.05.
                xAxis.c(zoom, ((widthF - centroidX) / widthF).coerceIn(0f, 1f))
                xAxis.b(panX / widthF)
            }
        }
    }
}
