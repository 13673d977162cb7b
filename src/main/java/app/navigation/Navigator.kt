package app.navigation

import app.accounts.UiEventHandler
import kotlinx.coroutines.flow.Flow

/** Applies navigation commands to [controller], remembering the last one handled. */
class Navigator(val controller: h2.A_2) {
    var lastCommandId: Long = 0

    suspend fun collect(commands: Flow<NavCommand>) = commands.collect(UiEventHandler(8, this))
}
