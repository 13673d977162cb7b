/*
 * Wraps an invite token's string value as a serializable type.
 */
package app.account

import kotlinx.serialization.Serializable

@Serializable
data class InviteToken(val value: String)
