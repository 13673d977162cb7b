package catalog

import io.ktor.http.Url

/** The feed shown, and another feed the catalog offers to switch to. */
data class CatalogUiState(val feedUrl: Url? = null, val alternateOpdsFeed: Url? = null)
