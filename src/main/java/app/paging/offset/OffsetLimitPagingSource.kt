/*
 * Loads pages of T from an HTTP endpoint by adding offset and limit query parameters to a base URL
 * that loader supplies on every load. load turns the Paging key into an item offset, fetches and
 * converts the page through HttpCalls.fetchDataLoadState, and reads X-Total-Count into totalCount
 * so that later appends and the item counts can be bounded. totalCount and responseByResult are
 * kept across loads: the first holds the last total a response gave, the second records each
 * returned Page with its response metadata. Keys are item offsets, so prevKey and nextKey are
 * offsets too.
 */
package app.paging.offset

import dataload.HttpError
import dataload.HttpStatus
import dataload.Failure
import dataload.Success

import converters.Converter
import io.ktor.util.reflect.TypeInfo
import errors.NotModifiedException
import httpcalls.HttpCalls
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.Url
import pagingkeys.PagingKeys
import io.ktor.http.URLBuilder

import io.github.aakira.napier.Napier


import androidx.paging.PagingSource
import androidx.paging.PagingState

import java.util.LinkedHashMap

import kotlin.math.max
import kotlinx.coroutines.CancellationException


class OffsetLimitPagingSource<PK : Any, RES : Any, E : Any, T : Any>(
    val loader: suspend () -> Url,
    val httpClient: HttpClient,
    val converter: Converter<E, T>,
    val decoder: TypeInfo,
    val requestBuilder: (HttpRequestBuilder.() -> Unit) = {},
    tagName: String? = null
) : PagingSource<Int, T>() {

    val tag = "RPaging/OffsetLimitHttpPagingSource(tag = $tagName)"
    // -1 means no response has carried X-Total-Count yet; after that it holds the last value seen.
    var totalCount: Int = -1
    // Each successful Page is stored here as a key, with the metadata of the response that
    // produced it as the value.
    val responseByResult = LinkedHashMap<Any, Any>()

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return PagingKeys.refreshKeyFor(state)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            Napier.d("$tag load key=${params.key}")
            // A null key, as on the first refresh, starts at offset 0.
            val probablyOffsetIndex = params.key ?: 0
            var limit = params.loadSize
            // Key 10 with loadSize 20 gives limit 10, so the prepend fetches items 0 to 9 and does
            // not overlap the page starting at 10.
            if (params is LoadParams.Prepend && probablyOffsetIndex < limit) {
                //only the items before the key can be prepended
                limit = probablyOffsetIndex
            }

            if (params is LoadParams.Prepend && totalCount < 0) {
                TODO("Make an http request to get total item count or return invalid")
            }

            // The offset is recomputed only when the total is known or the key is 0; otherwise the
            // key is used as it is.
            val index = when {
                totalCount >= 0 || probablyOffsetIndex == 0 -> {
                    when (params) {
                        is LoadParams.Append -> {
                            // Total 100, key 120 and loadSize 20 give offset 80; a total of 15
                            // gives 0. With key 0 and an unknown total (-1) this test holds and
                            // the offset is also 0.
                            if (probablyOffsetIndex >= totalCount) {
                                //key beyond the known total count
                                if (totalCount - params.loadSize < 0) {
                                    //paging source smaller than requested nextPage case
                                    0
                                } else {
                                    totalCount - params.loadSize
                                }
                            } else {
                                //regular case
                                probablyOffsetIndex
                            }
                        }
                        is LoadParams.Refresh -> {
                            probablyOffsetIndex
                        }
                        is LoadParams.Prepend -> {
                            if (probablyOffsetIndex < params.loadSize) {
                                0
                            } else {
                                // Key 50 with loadSize 20 gives offset 30, so the prepended page
                                // ends just before the key.
                                probablyOffsetIndex - params.loadSize
                            }
                        }
                    }
                }
                else -> probablyOffsetIndex
            }
            // request the page with the computed offset and limit
            val baseUrl = loader()
            // Offset and limit are appended after any query parameters the base URL already has.
            val offsetLimitReq = URLBuilder(baseUrl)
            offsetLimitReq.parameters.append("offset", "$index")
            offsetLimitReq.parameters.append("limit", "$limit")
            val request = offsetLimitReq.build()
            Napier.d("$tag: offsetlimit loading from $request")
            when (val response =
                HttpCalls.fetchDataLoadState(httpClient, request, decoder, converter, requestBuilder)) {
                is Success -> {
                    // A missing header leaves totalCount unchanged and uses it (-1 while no page
                    // gave one); a non-numeric value throws, and the catch below turns that into
                    // LoadResult.Error.
                    val xTotalCount = response.metadata.headers?.get("X-Total-Count")
                        ?.let {
                            Integer.parseInt(it).also { newTotal ->
                                totalCount = newTotal
                            }
                        } ?: totalCount

                    val converted = response.data
                    Napier.d("$tag offsetlimit loaded ${converted.size} items")

                    // Index 40 with 20 of 100 items gives 60. When the total is unknown (-1) the
                    // last test always holds, so nextKey is null.
                    val nextKey = if (converted.isEmpty() || converted.size < limit || (index + converted.size >= xTotalCount)) {
                        null
                    } else {
                        index + converted.size
                    }
                    // prevKey is the page's own start offset; a later Prepend subtracts loadSize
                    // from it, as traced above.
                    val prevKey = if (index <= 0 || converted.isEmpty()) {
                        null
                    } else {
                        index
                    }
                    // itemsBefore is the offset; itemsAfter is clamped at 0, so it is 0 whenever
                    // the total is unknown (-1).
                    val page = LoadResult.Page(converted, prevKey, nextKey, index, max(0, xTotalCount - (index + converted.size)))
                    responseByResult[page] = response.metadata
                    page
                }
                is HttpError -> {
                    // 304 becomes a NotModifiedException error; 404 becomes an empty page with no
                    // keys, which ends paging in both directions; any other status becomes an
                    // IllegalStateException error.
                    if(response.status == HttpStatus.NOT_MODIFIED) {
                        LoadResult.Error(NotModifiedException())
                    } else if (response.status == HttpStatus.NOT_FOUND) {
                        LoadResult.Page(listOf(), null, null, 0, 0)
                    } else {
                        LoadResult.Error(IllegalStateException("OffsetLimitPagingSource: Invalid state: $response"))
                    }
                }
                is Failure -> {
                    LoadResult.Error(response.error)
                }
                else -> {
                    LoadResult.Error(IllegalStateException("OffsetLimitPagingSource: Invalid state: $response"))
                }
            }
        } catch (exception: Throwable) {
            // Cancellation goes on up; every other Throwable is reported as LoadResult.Error
            // instead of escaping load.
            if (exception is CancellationException) throw exception
            Napier.e("$tag exception loading", exception)
            LoadResult.Error(exception)
        }
    }
}
