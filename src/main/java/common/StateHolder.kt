package common

import kotlinx.coroutines.flow.StateFlow

/** Read side of a view model's UI state. */
class StateHolder<T>(val flow: StateFlow<T>)
