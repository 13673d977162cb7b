package dataloadext

import dataload.DataLoadState
import dataload.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/** Every local state as it comes; a remote state only while the local side has no data. */
fun <T> mergeFlows(local: Flow<DataLoadState<T>>, remote: Flow<DataLoadState<T>>): Flow<DataLoadState<T>> = flow {
    var localHasData = false
    merge(local.map { true to it }, remote.map { false to it }).collect { (fromLocal, state) ->
        if (fromLocal) localHasData = state is Success
        if (fromLocal || !localHasData) emit(state)
    }
}
