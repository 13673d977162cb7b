package app.data

import app.model.Person
import dataload.DataLoadState
import io.ktor.http.Url

/** Looks up the person signed in at a school. */
fun interface PersonFinder {
    suspend fun findPerson(schoolUrl: Url): DataLoadState<Person>
}
