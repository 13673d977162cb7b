/*
 * Invite screen state; every field defaults, so InviteUiState() starts empty.
 */
package app.invite

data class InviteUiState(
    val inviteInfo: Any? = null,
    val inviteCode: String = "",
    val inviteCodeError: b7.l_2? = null,
    val errorText: Any? = null,
)
