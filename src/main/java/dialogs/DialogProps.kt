package dialogs

/** How a dialog may be dismissed. */
data class DialogProps(val dismissOnBackPress: Boolean = true, val dismissOnClickOutside: Boolean = true)
