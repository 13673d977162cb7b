package loadstate

import dataload.DataLoadState
import dataload.Success

fun <T> DataLoadState<T>.dataOrNull(): T? = (this as? Success<T>)?.data
