/*
 * Remembers which profile type the user selected; it stays null until the first selection.
 */
package profiletype

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import world.respect.shared.viewmodel.manageuser.profile.ProfileType

class ProfileTypeViewModel : ViewModel() {
    val selected = MutableStateFlow<ProfileType?>(null)

    /**
     * Each call replaces any earlier selection.
     */
    fun onSelectProfileType(type: ProfileType) {
        selected.value = type
    }
}
