package app.navigation

import io.ktor.http.Url
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import signup.SignupDetails
import world.respect.shared.viewmodel.manageuser.profile.ProfileType

/** Profile editing of the given type; details is the JSON of the signup details. */
@Serializable
data class EditProfileRoute(val schoolUrl: String, val type: ProfileType, val details: String) : Route {
    companion object {
        fun create(schoolUrl: Url, type: ProfileType, details: SignupDetails) =
            EditProfileRoute(schoolUrl.toString(), type, Json.encodeToString(SignupDetails.serializer(), details))
    }
}
