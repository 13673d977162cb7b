package app.accounts

import app.account.Result

/**
 * selectedAccount may be null; accounts holds untyped elements, so readers must cast.
 */
data class AccountListUiState(
    val selectedAccount: Result?,
    val accounts: List<*>
)
