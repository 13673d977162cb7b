/*
 * Offers a navigation command flow; a new collector receives the latest command.
 */
package entrylist

import androidx.lifecycle.ViewModel
import app.navigation.NavCommand
import kotlinx.coroutines.flow.MutableSharedFlow

class EntryListViewModel : ViewModel() {
    val navCommands = MutableSharedFlow<NavCommand>(replay = 1)
}
