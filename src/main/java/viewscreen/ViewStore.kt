/*
 * Holds the view screen state in a state flow typed as Any.
 */
package viewscreen

import kotlinx.coroutines.flow.MutableStateFlow

class ViewStore {
    val uiState = MutableStateFlow<Any>(ViewState())
}
