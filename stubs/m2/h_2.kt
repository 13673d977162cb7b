// Stands in for paging's ItemSnapshotList under its short name.
package m2

typealias h_2<T> = androidx.paging.ItemSnapshotList<T>
