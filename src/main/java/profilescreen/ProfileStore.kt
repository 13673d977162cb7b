/*
 * Holds the profile screen state in a state flow typed as Any.
 */
package profilescreen

import kotlinx.coroutines.flow.MutableStateFlow

class ProfileStore {
    val uiState = MutableStateFlow<Any>(ProfileState())
}
