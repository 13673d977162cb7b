package httpcalls

import converters.Converter
import dataload.DataLoadMetaInfo
import dataload.DataLoadState
import dataload.Failure
import dataload.HttpError
import dataload.HttpStatus
import dataload.NoDataLoadedState
import app.account.notFound
import dataload.Success
import io.ktor.util.reflect.TypeInfo
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.http.Url
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException

object HttpCalls {
    /**
     * GETs url: a 2xx body is decoded (Success with the headers), any other status is an
     * HttpError, a throw is a Failure.
     */
    suspend fun <R> fetch(
        httpClient: HttpClient,
        url: Url,
        decoder: TypeInfo,
        requestBuilder: HttpRequestBuilder.() -> Unit,
    ): DataLoadState<R> = try {
        val response = httpClient.get(url, requestBuilder)
        val metadata = DataLoadMetaInfo(response.headers)
        if (response.status.isSuccess()) {
            Success(response.body<R>(decoder), metadata)
        } else {
            HttpError(HttpStatus(response.status.value), metadata)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Failure(e)
    }

    /** GETs a list as fetch does; each item of a 2xx body goes through converter. */
    suspend fun <E : Any, T : Any> fetchDataLoadState(
        httpClient: HttpClient,
        url: Url,
        decoder: TypeInfo,
        converter: Converter<E, T>,
        requestBuilder: HttpRequestBuilder.() -> Unit,
    ): DataLoadState<List<T>> = when (val result = fetch<List<E>>(httpClient, url, decoder, requestBuilder)) {
        is Success -> try {
            Success(result.data.map(converter::convert), result.metadata)
        } catch (e: Exception) {
            Failure(e)
        }
        is HttpError -> result
        is Failure -> result
        is dataload.NoDataLoadedState -> result
    }

    /** GETs a list as fetchDataLoadState does: its first item, or NOT_FOUND when it is empty. */
    suspend fun <E : Any, T : Any> fetchFirst(
        httpClient: HttpClient,
        url: Url,
        decoder: TypeInfo,
        converter: Converter<E, T>,
    ): DataLoadState<T> = when (val result = fetchDataLoadState(httpClient, url, decoder, converter, {})) {
        is Success -> result.data.firstOrNull()?.let { Success(it, result.metadata) } ?: NoDataLoadedState.notFound()
        is HttpError -> result
        is Failure -> result
        is NoDataLoadedState -> result
    }
}
