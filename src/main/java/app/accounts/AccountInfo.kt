package app.accounts

import io.ktor.http.Url

/** The account's school, as resolved from its scope id. */
class AccountInfo(val schoolUrl: Url)
