// Stands in for the Compose runtime's SnapshotStateList under its short name.
package h0

typealias o_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
