package app.sources

import app.data.Scope
import dataload.DataLoadState
import io.ktor.http.Url
import kotlinx.coroutines.flow.Flow

/** Items of one kind: all of them as a flow, or one by its URL. */
interface Source {
    fun merge(scope: Scope, collector: Collector): Flow<Any?>
    suspend fun fetch(url: Url): DataLoadState<Any?>
}
