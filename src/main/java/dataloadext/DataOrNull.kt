package dataloadext

import dataload.DataLoadState
import loadstate.dataOrNull as loadedData

fun <T> DataLoadState<T>.dataOrNull(): T? = loadedData()
