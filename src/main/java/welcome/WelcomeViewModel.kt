/*
 * Exposes the welcome screen's navigation commands and replays the last one to collectors that
 * arrive late.
 */
package welcome

import androidx.lifecycle.ViewModel
import app.navigation.NavCommand
import kotlinx.coroutines.flow.MutableSharedFlow

class WelcomeViewModel : ViewModel() {
    val navCommands = MutableSharedFlow<NavCommand>(replay = 1)
}
