/*
 * Reads and writes enrollments over HTTP: listUrl builds request URLs from a filter, paging comes
 * from ClassQueryProvider with kind 4, and store posts a list as one JSON body.
 */
package app.http

import androidx.paging.PagingSource
import app.classes.ClassQueryProvider
import app.datasource.EnrollmentFilter
import app.model.Enrollment
import app.shared.DataLayerSource
import converters.Converter
import dataload.SchoolRef
import datasource.EnrollmentQuery
import datasource.RemoteEnrollmentSource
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

/** Enrollments on the school server under schoolUrl/enrollments. */
class EnrollmentHttpDataSource(
    val schoolUrl: Url,
    val httpClient: HttpClient,
) : RemoteEnrollmentSource, DataLayerSource {

    /** Each received enrollment must name its class and person. */
    val validationHelper = Converter<Enrollment, Enrollment> {
        // Both uids need a non-blank character; a failing check throws IllegalStateException with
        // this message.
        it.also { check(it.classUid.isNotBlank() && it.personUid.isNotBlank()) { "Enrollment without class or person" } }
    }

    /**
     * Adds one query parameter per non-null filter field, in the order guid, classUid, personUid:
     * classUid c1 with personUid p2 gives schoolUrl/enrollments?classUid=c1&personUid=p2.
     */
    fun listUrl(filter: EnrollmentFilter): Url = URLBuilder(schoolUrl).apply {
        appendPathSegments("enrollments")
        filter.common.guid?.let { parameters.append("guid", it) }
        filter.classUid?.let { parameters.append("classUid", it) }
        filter.personUid?.let { parameters.append("personUid", it) }
    }.build()

    fun requestHeaders(): Headers = headersOf(HttpHeaders.Accept, ContentType.Application.Json.toString())

    /**
     * Each factory call makes a fresh source; the cast's type arguments are not checked at run
     * time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun listAsPagingSource(loadParams: SchoolRef, listParams: EnrollmentQuery) =
        paging.IPagingSourceFactory { ClassQueryProvider(this, listParams, 4).invoke() as PagingSource<Int, Enrollment> }

    /**
     * One POST carries the whole list.
     */
    override suspend fun store(list: List<Enrollment>) {
        httpClient.post(listUrl(EnrollmentFilter())) {
            // An answer other than 2xx is a failed send (the sync keeps the item queued).
            expectSuccess = true
            contentType(ContentType.Application.Json)
            setBody(list)
        }
    }
}
