package app.data

import kotlinx.coroutines.flow.MutableStateFlow

/** App-wide state the top bar follows. */
class AppStateRepository {
    val state = MutableStateFlow<Any?>(null)
}
