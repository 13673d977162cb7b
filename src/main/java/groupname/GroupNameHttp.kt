package groupname

import app.school.datasource.HttpDataSource
import app.school.datasource.url
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/** Sends a group's name to the school server under schoolUrl/groups, as the class and person sources send theirs. */
suspend fun HttpDataSource.storeGroupName(name: String) {
    httpClient.post(url("groups")) {
        contentType(ContentType.Application.Json)
        setBody(listOf(name))
    }
}
