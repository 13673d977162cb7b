package common

import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.takeFrom

/** Resolves a link's href against the URL of the document that holds it; an absolute href stays as it is. */
fun resolveHref(href: String, base: Url): Url = URLBuilder(base).takeFrom(href).build()
