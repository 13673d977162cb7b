package app.accounts

import app.account.Account

/** Pairs the account list with the currently chosen account. */
val AccountSelection: suspend (List<Account>, Account?) -> Pair<List<Account>, Account?> =
    { accounts, account -> Pair(accounts, account) }

/** Finds the account whose id equals the given id, or null when there is none. */
val AccountLookup: suspend (List<Account>, String?) -> Account? = { accounts, id ->
    accounts.firstOrNull { it.id == id }
}
