/*
 * Code entry screen state: only an error, null when there is none.
 */
package app.paging

data class CodeEntryUiState(val errorText: Any? = null)
