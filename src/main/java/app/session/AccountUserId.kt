package app.session

/** The user part of an account scope id. */
data class AccountUserId(val value: String)
