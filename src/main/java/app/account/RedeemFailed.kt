/*
 * A redeem result with a message; SessionViewModel.start shows it as error text.
 */
package app.account

data class RedeemFailed(val message: String?) : RedeemResult()
