package app.accounts

import app.settings.SettingsStore
import kotlinx.serialization.json.Json

/** Accounts kept in the app settings as JSON. */
class AccountStore(val settings: SettingsStore, val json: Json)
