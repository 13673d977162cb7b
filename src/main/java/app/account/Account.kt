package app.account

import kotlinx.serialization.Serializable

/** An account signed in on this device; appInfo names its school (the school URL), as AccountInfo does. */
@Serializable
data class Account(val id: String, val appInfo: AppInfo? = null) {
    @Serializable
    data class AppInfo(val identifier: String)
}
