/*
 * Keeps the entry detail route's arguments and a command flow that replays its latest navigation
 * command to new collectors.
 */
package entrydetail

import androidx.lifecycle.ViewModel
import app.navigation.NavCommand
import kotlinx.coroutines.flow.MutableSharedFlow
import navigation.EntryDetailRoute

class EntryDetailViewModel(val args: EntryDetailRoute) : ViewModel() {
    val navCommands = MutableSharedFlow<NavCommand>(replay = 1)
}
