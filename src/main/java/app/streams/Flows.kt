package app.streams

import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.appendPathSegments
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

object Flows {
    /** The items of first, then those of second. */
    fun concat(first: Flow<Any?>, second: Flow<Any?>): Flow<Any?> = flow {
        emitAll(first)
        emitAll(second)
    }

    /** url with path appended to its path. */
    fun plus(path: String, url: Url): Url = URLBuilder(url).appendPathSegments(path).build()
}
