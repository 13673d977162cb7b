/*
 * Another redeem result with no data, also a single shared object.
 */
package app.account

object RedeemCancelled : RedeemResult()
