package app.school.datasource

import app.account.notFound
import converters.Converter
import dataload.DataLoadState
import dataload.NoDataLoadedState
import dataload.Success
import httpcalls.HttpCalls
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.appendPathSegments
import io.ktor.util.reflect.typeInfo

/** The school's list of one kind: schoolUrl/kind, its field filters as the query (as the class and person sources name theirs). */
fun HttpDataSource.url(kind: String, vararg query: Pair<String, String>): Url = URLBuilder(schoolUrl).apply {
    appendPathSegments(kind)
    query.forEach { (name, value) -> parameters.append(name, value) }
}.build()

/** The items of the list at url, each through converter; a school that holds none is NOT_FOUND. */
suspend inline fun <reified E : Any, T : Any> HttpDataSource.list(url: Url, converter: Converter<E, T>): DataLoadState<List<T>> =
    when (val result = HttpCalls.fetchDataLoadState(httpClient, url, typeInfo<List<E>>(), converter) {}) {
        is Success -> if (result.data.isEmpty()) NoDataLoadedState.notFound() else result
        else -> result
    }

/** The first item of the list at url through converter, or NOT_FOUND. */
suspend inline fun <reified E : Any, T : Any> HttpDataSource.first(url: Url, converter: Converter<E, T>): DataLoadState<T> =
    HttpCalls.fetchFirst(httpClient, url, typeInfo<List<E>>(), converter)
