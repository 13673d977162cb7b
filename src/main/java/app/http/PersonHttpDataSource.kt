/*
 * Reads and writes a school's persons over HTTP: listUrl builds request URLs, guid lookups go
 * through HttpCalls.fetchFirst with validationHelper, list paging uses an OffsetLimitPagingSource
 * over the list URL, detail paging wraps that source to turn each Person into
 * PersonWithDisplayDetails, and store posts lists as JSON.
 */
package app.http

import androidx.paging.PagingSource
import app.datasource.CommonFilter
import app.datasource.PersonFilter
import app.model.Person
import app.paging.offset.OffsetLimitPagingSource
import app.shared.DataLayerSource
import converters.Converter
import dataload.DataLoadState
import dataload.SchoolRef
import datasource.PersonQuery
import datasource.RemotePersonSource
import httpcalls.HttpCalls
import io.ktor.client.HttpClient
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import paging.IPagingSourceFactory
import paging.source.TransformingPagingSource
import world.respect.datalayer.school.model.PersonWithDisplayDetails

/** Persons on the school server under schoolUrl/persons, made as ClassHttpDataSource is. */
class PersonHttpDataSource(
    val schoolUrl: Url,
    val httpClient: HttpClient,
) : RemotePersonSource, DataLayerSource {

    /** Each received person must carry a guid. */
    val validationHelper = Converter<Person, Person> { it.also { check(it.guid.isNotBlank()) { "Person without guid" } } }

    /**
     * Only the filter's guid reaches the URL: guid p1 gives schoolUrl/persons?guid=p1, no guid
     * gives schoolUrl/persons.
     */
    fun listUrl(filter: PersonFilter): Url = URLBuilder(schoolUrl).apply {
        appendPathSegments("persons")
        filter.common.guid?.let { parameters.append("guid", it) }
    }.build()

    /**
     * The guid goes as a query filter, so the answer is read as a List<Person>.
     */
    override suspend fun findByGuid(loadParams: SchoolRef, guid: String): DataLoadState<Person> =
        HttpCalls.fetchFirst(httpClient, listUrl(PersonFilter(CommonFilter(guid))), typeInfo<List<Person>>(), validationHelper)

    /**
     * Emits one state and completes; the lookup runs only on collection, with a new default
     * SchoolRef.
     */
    override fun findByGuidAsFlow(guid: String): Flow<DataLoadState<Person>> = flow { emit(findByGuid(SchoolRef(), guid)) }

    /**
     * The query is handed to listUrl as its filter, and the lambda rebuilds the URL each time it
     * is called.
     */
    override fun listAsPagingSource(loadParams: SchoolRef, listParams: PersonQuery) = IPagingSourceFactory {
        OffsetLimitPagingSource<Int, List<Person>, Person, Person>(
            { listUrl(listParams) }, httpClient, validationHelper, typeInfo<List<Person>>(),
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun listDetailsAsPagingSource(loadParams: SchoolRef, listParams: PersonQuery) = IPagingSourceFactory {
        // Each factory call builds a fresh plain source and wraps it; the cast's type arguments
        // are not checked at run time.
        TransformingPagingSource(
            listAsPagingSource(loadParams, listParams).invoke(), { person: Person -> PersonWithDisplayDetails(person) },
            "personhttp-details",
        ) as PagingSource<Int, PersonWithDisplayDetails>
    }

    override suspend fun store(list: List<Person>) {
        httpClient.post(listUrl(PersonFilter())) {
            // An answer other than 2xx is a failed send (the sync keeps the item queued).
            expectSuccess = true
            contentType(ContentType.Application.Json)
            setBody(list)
        }
    }
}
