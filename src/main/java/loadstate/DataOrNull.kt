package loadstate

import dataload.DataLoadState
import dataloadext.dataOrNull as readyData

/** The same function as dataloadext.dataOrNull. */
fun <T> DataLoadState<T>.dataOrNull(): T? = readyData()
