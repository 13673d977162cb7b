/*
 * Dialog state: the dialog waiting to be shown, or null for none.
 */
package dialogstate

data class DialogStateUiState(val pendingDialog: Any? = null)
