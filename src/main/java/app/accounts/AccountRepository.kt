package app.accounts

/** The accounts store seen from one account scope. */
class AccountRepository(val accountStore: AccountStore, val scopeId: String)
