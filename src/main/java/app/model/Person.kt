package app.model

import app.account.Account
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** A person of the school. */
@Serializable
data class Person(
    val guid: String,
    val firstName: String,
    val lastName: String,
    val username: String? = null,
    val lastModified: Instant,
    val stored: Instant,
    @Transient val account: Account? = null,
) {
    /** The person's account; without one, the account named by the person's guid. */
    fun account(): Account = account ?: Account(guid)
}
