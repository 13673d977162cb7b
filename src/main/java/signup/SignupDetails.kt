package signup

import app.account.InviteRedemption
import app.roles.PersonRole
import kotlinx.serialization.Serializable

/** What a new user has entered on the way to an account. */
@Serializable
data class SignupDetails(
    val role: PersonRole = PersonRole.STUDENT,
    val classInfo: ClassJoinInfo = ClassJoinInfo("", role),
    val invite: InviteRedemption = InviteRedemption("", null),
)
