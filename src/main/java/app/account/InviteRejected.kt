/*
 * An invite result that carries a message, which may be null.
 */
package app.account

data class InviteRejected(val message: String?) : InviteResult()
