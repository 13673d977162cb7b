// Stands in for a library's merged coroutine-scope lambda: runs the captured suspend block on the scope it is given.
// Kind 14 is foundation's ContentInViewNode scroll body (animation state, node, bring-into-view spec, animation job): it hands on to
// the library's own compiled body, reached by reflection, with no reverse-scroll viewport adjustment.
package app.coroutines

import app.paging.compiledBody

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
        if (kind == 14) {
            val body = compiledBody("androidx.compose.foundation.gestures.ContentInViewNode\$launchAnimation\$2\$1", first, second, block, 0L, fourth, null)
            (body as suspend (Any?) -> Any?)(scope)
            return
        }
        (block as suspend (Any?) -> Any?)(scope)
    }
}
