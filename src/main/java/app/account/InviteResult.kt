package app.account

/** What the school answered to an invite code. */
sealed class InviteResult
