/*
 * A serializable class code, paired with the role that joins under it.
 */
package signup

import app.roles.PersonRole
import kotlinx.serialization.Serializable

@Serializable
data class ClassJoinInfo(val code: String, val role: PersonRole)
