package app.settings

import android.content.SharedPreferences

/** The app settings, kept in private shared preferences. */
class SettingsStore(val prefs: SharedPreferences)
