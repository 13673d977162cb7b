package app.results

/** A finished call's value. */
data class Result<out T>(val value: T)
