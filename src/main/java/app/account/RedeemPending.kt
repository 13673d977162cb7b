/*
 * A data-free redeem result; SessionViewModel.start passes over it, changing nothing.
 */
package app.account

object RedeemPending : RedeemResult()
