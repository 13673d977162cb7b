package app.state

/** Whether the top bar's actions are hidden. */
data class ActionsState(val hidden: Boolean = false)
