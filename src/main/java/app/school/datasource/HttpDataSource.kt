/*
 * Holds what remote school calls need; SyncRepository and SchoolItems' url, list and first
 * extensions read it.
 */
package app.school.datasource

import app.accounts.AccountRepository
import app.school.sync.SyncPolicy
import io.ktor.client.HttpClient
import io.ktor.http.Url

class HttpDataSource(
    val schoolUrl: Url,
    val tokenProvider: () -> String?,
    val httpClient: HttpClient,
    val accountRepository: AccountRepository,
    val syncPolicy: SyncPolicy,
)
