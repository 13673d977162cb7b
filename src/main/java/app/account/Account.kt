package app.account

/** An account signed in on this device; appInfo names the app it was made for, if any. */
data class Account(val id: String, val appInfo: AppInfo? = null) {
    data class AppInfo(val identifier: String)
}
