// Stands in for compose-runtime's SnapshotStateObserver: its scope maps, lock and busy flag.
package snapshots

class StateObserver {
    val lock = Any()
    var busy = false
    val entries = ScopeMaps()

    fun hasPending(): Boolean = synchronized(lock) {
        (0 until entries.size).any { !(entries.content[it] as ScopeMap).invalidated.isEmpty() }
    }
}
