// Stands in for compose-runtime's SnapshotStateObserver.ObservedScopeMap: the scopes invalidated since the last pass and their callback.
package snapshots

class ScopeMap(val onChanged: (Any?) -> Unit) {
    val invalidated = InvalidatedSet()
}
