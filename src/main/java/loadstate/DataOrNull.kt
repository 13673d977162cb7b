package loadstate

import dataload.DataLoadState
import dataload.Success

/** The loaded data, or null while there is none. */
fun <T> DataLoadState<T>.dataOrNull(): T? = (this as? Success<T>)?.data
