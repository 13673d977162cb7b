// Stands in for kotlinx.coroutines' onEach operator under its short name.
package t6

import kotlinx.coroutines.flow.onEach

fun s_2(flow: j, action: suspend (Any?) -> Unit): j = flow.onEach(action)
