// Stands in for kotlinx.coroutines' onEach operator under its short name.
package t6

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

fun s_2(flow: Flow<Any?>, action: suspend (Any?) -> Unit): Flow<Any?> = flow.onEach(action)
