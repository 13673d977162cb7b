// Stands in for Compose's SnapshotStateObserver: the entry that records the reads of the scope being observed.
package snapshots

import items.ItemSet

class SavedStateStore {
    val lock = Any()
    var currentEntry: Entry? = null

    class Entry {
        var currentScope: Any? = null
        var currentToken: Int = 0
        var currentSet: ItemSet? = null
        val scopeMap = ScopeMap()

        fun recordRead(value: Any?, token: Int, scope: Any, reads: ItemSet) {
            reads.add(value)
        }
    }

    class ScopeMap {
        val sets = HashMap<Any, ItemSet>()

        fun register(scope: Any, reads: ItemSet) {
            sets[scope] = reads
        }
    }
}
