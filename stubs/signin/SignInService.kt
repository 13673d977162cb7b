// Stands in for the sign-in service: signs users in and checks invite and class codes from what the school's server holds.
package signin

import app.account.Account
import app.account.InviteAccepted
import app.account.InviteRejected
import app.account.InviteResult
import app.account.RedeemCode
import app.account.RedeemFailed
import app.account.RedeemResult
import app.account.RedeemSignedIn
import app.account.notFound
import app.invite.InviteRedeemer
import app.model.ClassModel
import app.model.Person
import dataload.DataLoadState
import dataload.NoDataLoadedState
import dataload.Success
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.appendPathSegments
import java.util.UUID

/** The sign-in service of one school: it asks the school at its URL, over the app's HTTP client, for its persons and classes. */
class SignInService(val school: Url, private val http: HttpClient) : RedeemCode, InviteRedeemer {
    private suspend inline fun <reified T> list(path: String): List<T> = http.get(URLBuilder(school).appendPathSegments(path).build()).body()

    private suspend fun knows(username: String) = username.isNotBlank() && list<Person>("persons").any { it.username == username }

    /** The person the school's reset link is for: the first it knows with a username; NOT_FOUND while it knows nobody. */
    suspend fun person(): DataLoadState<Person> =
        list<Person>("persons").firstOrNull { !it.username.isNullOrBlank() }?.let { Success(it) } ?: NoDataLoadedState.notFound()

    /** A username the school knows signs in: an account on the school with a new session; any other fails. */
    override suspend fun redeem(username: String): RedeemResult =
        if (knows(username)) RedeemSignedIn(Account(username, Account.AppInfo("$school")), UUID.randomUUID().toString())
        else RedeemFailed("$school knows no user \"$username\"")

    /** A code that one of the school's classes carries for its students or teachers is accepted, its token naming the class. */
    suspend fun check(code: String): InviteResult =
        list<ClassModel>("classes").firstOrNull { code.isNotBlank() && code in listOf(it.studentInviteCode, it.teacherInviteCode) }
            ?.let { InviteAccepted(it.guid) } ?: InviteRejected("No class of $school has the code \"$code\"")

    /** An invite code is redeemed for a user the school knows, as [check] answers it. */
    override suspend fun redeem(code: String, username: String): InviteResult =
        if (knows(username)) check(code) else InviteRejected("$school knows no user \"$username\"")
}
