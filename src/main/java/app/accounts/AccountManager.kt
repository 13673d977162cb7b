package app.accounts

import app.account.Account
import app.session.AuthManager
import app.settings.SettingsStore
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope
import sync.SyncWorker

class AccountManager(
    val settings: SettingsStore,
    val json: Json,
    val accountStore: AccountStore,
    val authManager: AuthManager,
) : KoinComponent {
    /** The active account's scope, id "account:<user>@<school url>"; null while no account is active. */
    var activeScope: Scope? = accountStore.activeAccount?.let(::openScope)
        private set

    /** Keeps the signed-in or chosen account as the active one and opens its scope; another account's scope closes (its sync stops). */
    fun activate(account: Account) {
        accountStore.activeAccount = account
        val previous = activeScope
        activeScope = openScope(account)
        if (previous != activeScope) previous?.close()
    }

    /** Opens the account's scope and starts its sync. */
    private fun openScope(account: Account) =
        getKoin().getOrCreateScope<AccountScope>("account:${account.id}@${account.appInfo?.identifier}").also { it.get<SyncWorker>() }
}
