package app.account

/** What redeeming an entered code gave. */
sealed class RedeemResult
