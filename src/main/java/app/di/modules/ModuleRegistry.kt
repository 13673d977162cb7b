package app.di.modules

import app.about.AboutViewModel
import app.data.AppStateRepository
import app.details.DetailsViewModel
import app.history.HistoryViewModel
import app.overview.OverviewViewModel
import app.session.AccountEvents
import app.session.AuthManager
import app.shared.IdResolver
import app.settings.SettingsViewModel
import app.statistics.StatisticsViewModel
import navigation.NavResultReturner
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import syncpolicy.SyncPolicy
import world.respect.datalayer.db.RespectSchoolDatabase

object ModuleRegistry {
    /**
     * The app's modules: the HTTP client, the account list manager and the two account-scope
     * modules, with what they and the app's screens get that none of them declares.
     */
    val appModule = module {
        includes(
            KtorNetworkModule, accountListManagerModule, respectOverLordScope, respectOverLordScopeItem,
            cacheStoreModule { androidContext().cacheDir },
        )
        single { RespectSchoolDatabase(androidContext(), "respect_school.db") }
        single { IdResolver() }
        single { SyncPolicy() }
        single { AuthManager() }
        single { AccountEvents() }
        single { AppStateRepository() }
        single { NavResultReturner() }
        factory { SettingsViewModel() }
        factory { AboutViewModel() }
        factory { OverviewViewModel() }
        factory { HistoryViewModel() }
        factory { DetailsViewModel() }
        factory { StatisticsViewModel() }
    }
}
