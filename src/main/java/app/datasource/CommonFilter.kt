package app.datasource

/** Filters every list has: a null guid matches all. */
data class CommonFilter(val guid: String? = null)
