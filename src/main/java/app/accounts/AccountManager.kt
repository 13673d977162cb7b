package app.accounts

import app.session.AuthManager
import app.settings.SettingsStore
import kotlinx.serialization.json.Json

class AccountManager(
    val settings: SettingsStore,
    val json: Json,
    val accountStore: AccountStore,
    val authManager: AuthManager,
) {
    /** The active account's scope (issue 18). */
    val activeScope: org.koin.core.scope.Scope? get() = null
}
