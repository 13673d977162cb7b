/*
 * Suspending callback that redeems an invite code for a username.
 */
package app.invite

import app.account.InviteResult

fun interface InviteRedeemer {
    suspend fun redeem(code: String, username: String): InviteResult
}
