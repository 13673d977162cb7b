// Stands in for lifecycle's repeatOnLifecycle body: runs the block in a scope of its own on the calling dispatcher.
package app.lifecycle

import kotlinx.coroutines.coroutineScope

class RepeatBlock(
    private val lifecycle: Any?,
    private val state: Any?,
    private val outerScope: Any?,
    private val block: Any?,
    completion: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? = coroutineScope { (block as suspend (Any?) -> Any?)(this) }
}
