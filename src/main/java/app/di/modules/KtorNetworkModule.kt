/*
 * Builds one OkHttp client with request limits and a caching interceptor, then hands that same
 * client to a Ktor HttpClient that decodes JSON. OkHttpFetcher and the account-scoped
 * HttpDataSource resolve these two singles, so requests from either path go through the cache
 * interceptor.
 */
package app.di.modules

import app.cache.HttpCacheStore
import app.cache.interceptor.CacheInterceptor
import app.cache.logging.InterceptorLogger
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.io.File
import kotlinx.serialization.json.Json
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.koin.dsl.module

val KtorNetworkModule = module {

    single {
        // This is the tmp directory single, and the lambda below hands the interceptor that same
        // File on every call.
        val partialDir = get<File>()
        OkHttpClient.Builder()
            .dispatcher(
                Dispatcher().also {
                    // OkHttp then runs at most 30 requests at once, with up to 10 per host.
                    // Further calls wait in the dispatcher queue.
                    it.maxRequests = 30
                    it.maxRequestsPerHost = 10
                }
            )
            .addInterceptor(
                CacheInterceptor(
                    get<HttpCacheStore>(),
                    { partialDir },
                    InterceptorLogger(),
                    get<Json>()
                )
            )
            .build()
    }

    single {
        HttpClient(OkHttp) {
            install(ContentNegotiation) {
                json(get<Json>())
            }
            engine {
                // Because the client is preconfigured, Ktor sends through this client's dispatcher
                // and interceptor instead of building its own.
                preconfigured = get<OkHttpClient>()
            }
        }
    }
}
