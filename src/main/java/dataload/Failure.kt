package dataload

/** The load threw before any answer could be read. */
data class Failure(val error: Throwable) : DataLoadState<Nothing>()
