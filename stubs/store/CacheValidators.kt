// Stand-in for the cache library's validators record, kept beside a partial download.
package store

import kotlinx.serialization.Serializable

@Serializable
data class CacheValidators(val etag: String?, val lastModified: String?)
