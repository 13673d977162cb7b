package app.di.modules

import app.cache.HttpCacheStore
import kotlinx.serialization.json.Json
import org.koin.core.scope.Scope
import org.koin.dsl.module
import java.io.File

// The definitions that KtorNetworkModule and the account modules get and no other module declares, kept under cacheDir.
fun cacheStoreModule(cacheDir: Scope.() -> File) = module {
    single<Json> { Json { ignoreUnknownKeys = true } }
    single { HttpCacheStore(File(cacheDir(), "http")) }
}
