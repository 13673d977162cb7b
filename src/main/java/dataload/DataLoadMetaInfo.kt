package dataload

import io.ktor.http.Headers

/** Metadata of a load; headers is null when the data did not come over HTTP. */
data class DataLoadMetaInfo(val headers: Headers? = null)
