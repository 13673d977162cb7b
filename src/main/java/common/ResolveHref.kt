package common

import io.ktor.http.Url
import io.ktor.http.toURI

/** Resolves a link's href against the URL of the document that holds it (dot segments removed); an absolute href stays as it is. */
fun resolveHref(href: String, base: Url): Url = Url(base.toURI().resolve(href))
