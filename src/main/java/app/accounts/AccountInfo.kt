package app.accounts

import io.ktor.http.Url

/** The school an account belongs to. */
class AccountInfo(val schoolUrl: Url)
