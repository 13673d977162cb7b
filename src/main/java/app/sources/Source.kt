package app.sources

import app.data.Scope
import dataload.DataLoadState
import io.ktor.http.Url

/** Items of one kind: all of them as a flow, or one by its URL. */
interface Source {
    fun merge(scope: Scope, collector: Collector): t6.j
    suspend fun fetch(url: Url): DataLoadState<Any?>
}
