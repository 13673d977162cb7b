package app.navigation

import kotlinx.serialization.Serializable

/** Waiting for the school to approve the new account. */
@Serializable
class PendingApprovalRoute : Route
