package app.accounts

import app.account.Account
import app.settings.SettingsStore
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** Accounts kept in the app settings as JSON. */
class AccountStore(val settings: SettingsStore, val json: Json) {
    /** The account signed in or chosen last; null while none is. Each one set is kept among [accounts]. */
    var activeAccount: Account?
        get() = settings.prefs.getString("activeAccount", null)?.let { json.decodeFromString(Account.serializer(), it) }
        set(value) {
            settings.prefs.edit().putString("activeAccount", value?.let { json.encodeToString(Account.serializer(), it) }).apply()
            if (value != null && value !in accounts) accounts = accounts + value
        }

    /** Every account signed in on this device, in the order they signed in. */
    var accounts: List<Account>
        get() = settings.prefs.getString("accounts", null)?.let { json.decodeFromString(listSerializer, it) }.orEmpty()
        private set(value) = settings.prefs.edit().putString("accounts", json.encodeToString(listSerializer, value)).apply()

    private val listSerializer = ListSerializer(Account.serializer())
}
