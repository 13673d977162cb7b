package classcode

import io.ktor.http.Url
import signup.SignupDetails

/** The school and the details entered so far, which the class code screen was opened with. */
class ClassCodeArgs(val schoolUrl: Url, val signupDetails: SignupDetails)
