package app.readers

import io.ktor.client.HttpClient

/** Reads all items of a kind from the server. */
fun interface Reader {
    suspend fun read(client: HttpClient): List<Any?>
}
