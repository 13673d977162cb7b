package app.account

import app.model.Person
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/** An account signed in on this device; appInfo names its school (the school URL), as AccountInfo does. */
@Serializable
data class Account(val id: String, val appInfo: AppInfo? = null) {
    @Serializable
    data class AppInfo(val identifier: String)

    /** The person signed in with this account: the account's id is the username. */
    fun person() = Person(id, "", "", id, Instant.DISTANT_PAST, Instant.DISTANT_PAST, this)
}
