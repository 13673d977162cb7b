package app.coroutines

import app.bridge.MergedFlow
import app.local.LocalFlow

/** Merged suspend lambda; kind 1 stores an item the remote side of a MergedFlow emitted locally. */
class SuspendBlock(private val owner: Any, private val completion: Any?, private val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(item: Any?) {
        when (kind) {
            1 -> ((owner as MergedFlow).local as LocalFlow).store(listOf(item))
            else -> throw IllegalStateException("SuspendBlock: unknown kind $kind")
        }
    }
}
