package navigation

import kotlinx.coroutines.flow.MutableSharedFlow

/** Carries picked results back to the screen that asked for them. */
class NavResultReturner {
    val resultFlow = MutableSharedFlow<NavResult>(replay = 1)
}
