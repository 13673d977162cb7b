// Stands in for kotlinx.coroutines' launch under the short name the paging code imports.
package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch as launchJob

fun CoroutineScope.launch(block: suspend CoroutineScope.() -> Unit) = launchJob(block = block)
