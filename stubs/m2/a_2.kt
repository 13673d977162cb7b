// Stands in for androidx.paging's CombinedLoadStates.
package m2

typealias a_2 = androidx.paging.CombinedLoadStates
