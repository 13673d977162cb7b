package app.navigation

import io.ktor.http.Url
import signup.SignupDetails

/** The school a signup screen was opened for, with the details entered so far. */
class SchoolArgs(val schoolUrl: Url, val details: SignupDetails = SignupDetails())
