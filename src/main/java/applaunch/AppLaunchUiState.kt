/*
 * Launch screen state: the app's load state and an optional feed, null by default.
 */
package applaunch

import dataload.DataLoadState

data class AppLaunchUiState(val app: DataLoadState<LaunchApp>, val feed: OpdsFeed? = null)
