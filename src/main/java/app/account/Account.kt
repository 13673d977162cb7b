package app.account

/** An account signed in on this device. */
data class Account(val id: String)
