package app.invite

import io.ktor.http.Url
import signup.SignupDetails

/** Keeps the signup details entered for each school. */
class RegistrationRepository {
    val saved = HashMap<Url, SignupDetails>()

    fun saveDetails(details: SignupDetails, schoolUrl: Url) {
        saved[schoolUrl] = details
    }
}
