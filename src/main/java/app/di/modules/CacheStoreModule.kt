package app.di.modules

import app.cache.CacheDirProvider
import app.cache.HttpCacheStore
import kotlinx.serialization.json.Json
import org.koin.dsl.module
import java.io.File

// The definitions that KtorNetworkModule gets and no other module declares, kept under cacheDir.
fun cacheStoreModule(cacheDir: File) = module {
    single<Json> { Json { ignoreUnknownKeys = true } }
    single<CacheDirProvider> { File(cacheDir, "tmp").apply { mkdirs() } }
    single { HttpCacheStore(File(cacheDir, "http")) }
}
