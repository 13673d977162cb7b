package app.paging

data class CodeEntryUiState(val errorText: b7.l_2? = null)
