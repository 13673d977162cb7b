package app.di.modules

import org.koin.dsl.module

object ModuleRegistry {
    /** The app's modules: the HTTP client, the account list manager and the two account-scope modules. */
    val appModule = module {
        includes(KtorNetworkModule, accountListManagerModule, respectOverLordScope, respectOverLordScopeItem)
    }
}
