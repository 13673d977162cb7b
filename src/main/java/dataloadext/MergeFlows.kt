package dataloadext

import dataload.DataLoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

/** Emissions of both flows as they come. */
fun <T> mergeFlows(local: Flow<DataLoadState<T>>, remote: Flow<DataLoadState<T>>): Flow<DataLoadState<T>> =
    merge(local, remote)
