package app.fetch

import app.config.Config
import converters.Converter
import dataload.DataLoadState
import dataload.Success
import httpcalls.HttpCalls
import io.ktor.client.HttpClient
import io.ktor.http.Url
import io.ktor.util.reflect.TypeInfo

object Fetcher {
    /** Fetches one item of the given type; a converter, when given, turns the ready item. */
    suspend fun fetch(client: HttpClient, url: Url, type: TypeInfo, converter: Converter<Any?, Any?>?, config: Config): DataLoadState<Any?> =
        when (val result = HttpCalls.fetch<Any?>(client, url, type) {}) {
            is Success -> if (converter == null) result else Success(converter.convert(result.data), result.metadata)
            else -> result
        }
}
