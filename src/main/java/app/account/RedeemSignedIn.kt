package app.account

/** The code signed the user in: the account and its session are to be kept. */
data class RedeemSignedIn(val account: Account, val session: Any?) : RedeemResult()
