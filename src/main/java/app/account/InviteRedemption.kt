package app.account

import kotlinx.serialization.Serializable

/** An entered invite code with the token the server gave for it, if any. */
@Serializable
data class InviteRedemption(val code: String, val credential: InviteToken?)
