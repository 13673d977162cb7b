package urls

import io.ktor.http.Url

/** Parses a URL, throwing on text that is not one. */
fun parseUrl(text: String): Url = Url(text)
