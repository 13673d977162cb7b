// Stands in for Compose's SnapshotStateObserver: the entry that records the reads of the scope being observed.
package snapshots


class SavedStateStore {
    val lock = Any()
    var currentEntry: Entry? = null

    class Entry {
        var currentScope: Any? = null
        var currentToken: Int = 0
        var currentSet: HashSet<Any?>? = null
        val scopeMap = ScopeMap()

        fun recordRead(value: Any?, token: Int, scope: Any, reads: HashSet<Any?>) {
            reads.add(value)
        }
    }

    class ScopeMap {
        val sets = HashMap<Any, HashSet<Any?>>()

        fun register(scope: Any, reads: HashSet<Any?>) {
            sets[scope] = reads
        }
    }
}
