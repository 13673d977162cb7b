package app.ui

import app.navigation.Navigator
import app.state.AppUiState

/** The settings (kind 0) and about routes' content: a [RouteScreenLambda] handing each app state to [callback]. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun ExtraRouteContent(callback: (Any?) -> Any?, screen: Navigator, kind: Int) =
    RouteScreenLambda(callback as (AppUiState) -> Unit, screen, kind)
