package urls

import io.ktor.http.Url
import java.net.URI

/** Parses a URL, throwing on text that is not one (ktor's parseUrl gives null; java.net.URI refuses what it lets through, such as an unclosed IPv6 host). */
fun parseUrl(text: String): Url = requireNotNull(io.ktor.http.parseUrl(URI(text).toString())) { "Not a URL: $text" }
