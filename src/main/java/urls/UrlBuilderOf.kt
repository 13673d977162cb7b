/*
 * Starts a URL builder that is pre-filled from the given Url's parts.
 */
package urls

import io.ktor.http.URLBuilder
import io.ktor.http.Url

fun urlBuilderOf(url: Url): URLBuilder = URLBuilder(url)
