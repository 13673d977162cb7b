package menus

import androidx.compose.runtime.mutableStateOf

/** Whether a menu is open. */
class MenuState(expanded: Boolean = false) {
    val expanded = mutableStateOf(expanded)
}
