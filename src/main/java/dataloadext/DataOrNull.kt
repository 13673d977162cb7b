package dataloadext

import dataload.DataLoadState
import dataload.Success

/** The data of a ready state, else null. */
fun <T> DataLoadState<T>.dataOrNull(): T? = (this as? Success<T>)?.data
