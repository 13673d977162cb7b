package app.accounts

import app.account.Account
import app.settings.SettingsStore
import kotlinx.serialization.json.Json

/** Accounts kept in the app settings as JSON. */
class AccountStore(val settings: SettingsStore, val json: Json) {
    /** The account signed in or chosen last; null while none is. */
    var activeAccount: Account?
        get() = settings.prefs.getString("activeAccount", null)?.let { json.decodeFromString(Account.serializer(), it) }
        set(value) = settings.prefs.edit().putString("activeAccount", value?.let { json.encodeToString(Account.serializer(), it) }).apply()
}
