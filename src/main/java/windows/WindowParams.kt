package windows

/** Where a popup window opens and whether it takes focus. */
data class WindowParams(val x: Int = 0, val y: Int = 0, val focusable: Boolean = false)
