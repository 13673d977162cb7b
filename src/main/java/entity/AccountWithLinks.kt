package entity

/** An account with the rows of its roles and permissions. */
data class AccountWithLinks(val account: AccountRecord, val roles: List<Any?>, val permissions: List<Any?>)
