package app.state

/**
 * What the app's top bar shows: a null [showBackButton] or [showActions] leaves the choice to the
 * navigation state and [actionsState].
 */
data class AppUiState(
    val title: String = "",
    val showBackButton: Boolean? = null,
    val showActions: Boolean? = null,
    val actionsState: ActionsState = ActionsState(),
    val topBarStyle: TopBarStyle = TopBarStyle.STANDARD,
)
