/*
 * Holds the invite code screen's entered code and its two error messages.
 */
package invitecode

import uitext.ResourceText

data class InviteCodeUiState(val inviteCode: String = "", val inviteCodeError: ResourceText? = null, val errorText: String? = null)
