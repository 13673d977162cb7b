package app.navigation

import io.ktor.http.Url
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import signup.SignupDetails

/** Signup at a school; details is the JSON of the signup details. */
@Serializable
data class SignupRoute(val schoolUrl: String, val details: String) : Route {
    companion object {
        fun create(schoolUrl: Url, details: SignupDetails) =
            SignupRoute(schoolUrl.toString(), Json.encodeToString(SignupDetails.serializer(), details))
    }
}
