/*
 * An invite result that carries a token string.
 */
package app.account

data class InviteAccepted(val token: String) : InviteResult()
