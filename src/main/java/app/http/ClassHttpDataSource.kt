/*
 * Reads and writes a school's classes over HTTP: request URLs come from listUrl, a guid lookup
 * goes through HttpCalls.fetchFirst with a list type and validationHelper, paging comes from
 * ClassQueryProvider, and store posts lists back as JSON.
 */
package app.http

import androidx.paging.PagingSource
import app.classes.ClassQueryProvider
import app.datasource.ClassFilter
import app.datasource.CommonFilter
import app.model.ClassModel
import app.shared.DataLayerSource
import converters.Converter
import dataload.DataLoadState
import dataload.SchoolRef
import datasource.ClassQuery
import datasource.RemoteClassSource
import httpcalls.HttpCalls
import io.ktor.client.HttpClient
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.ktor.http.headersOf
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Classes on the school server under schoolUrl/classes. */
class ClassHttpDataSource(
    val schoolUrl: Url,
    val httpClient: HttpClient,
) : RemoteClassSource, DataLayerSource {

    /** Each received class must carry a guid. */
    val validationHelper = Converter<ClassModel, ClassModel> { it.also { check(it.guid.isNotBlank()) { "Class without guid" } } }

    /**
     * Appends a classes segment and, only for a non-null guid, a guid query: guid abc gives
     * schoolUrl/classes?guid=abc.
     */
    fun listUrl(filter: ClassFilter): Url = URLBuilder(schoolUrl).apply {
        appendPathSegments("classes")
        filter.common.guid?.let { parameters.append("guid", it) }
    }.build()

    fun requestHeaders(): Headers = headersOf(HttpHeaders.Accept, ContentType.Application.Json.toString())

    /**
     * The guid goes as a query filter, so the answer is read as a List<ClassModel>.
     */
    override suspend fun findByGuid(loadParams: SchoolRef, guid: String): DataLoadState<ClassModel> =
        HttpCalls.fetchFirst(httpClient, listUrl(ClassFilter(CommonFilter(guid))), typeInfo<List<ClassModel>>(), validationHelper)

    /**
     * Emits one state and completes; the lookup runs only when the flow is collected, with a new
     * default SchoolRef.
     */
    override fun findByGuidAsFlow(guid: String): Flow<DataLoadState<ClassModel>> = flow { emit(findByGuid(SchoolRef(), guid)) }

    /**
     * Each factory call makes a fresh source from ClassQueryProvider with kind 3; the cast's type
     * arguments are not checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun listAsPagingSource(loadParams: SchoolRef, listParams: ClassQuery) =
        paging.IPagingSourceFactory { ClassQueryProvider(this, listParams, 3).invoke() as PagingSource<Int, ClassModel> }

    override suspend fun store(list: List<ClassModel>) {
        httpClient.post(listUrl(ClassFilter())) {
            // An answer other than 2xx is a failed send (the sync keeps the item queued).
            expectSuccess = true
            contentType(ContentType.Application.Json)
            setBody(list)
        }
    }
}
