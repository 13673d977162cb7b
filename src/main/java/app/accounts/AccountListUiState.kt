/*
 * Holds the chosen account, or null, next to the account list.
 */
package app.accounts

import app.account.Account

data class AccountListUiState(
    val selectedAccount: Account?,
    val accounts: List<*>
)
