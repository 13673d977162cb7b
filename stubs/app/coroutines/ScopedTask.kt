// Stands in for a library's merged coroutine-scope lambda: runs the captured suspend block on the scope it is given.
package app.coroutines

class ScopedTask(
    private val first: Any?,
    private val second: Any?,
    private val block: Any?,
    private val fourth: Any?,
    completion: Any?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?) {
        (block as suspend (Any?) -> Any?)(scope)
    }
}
