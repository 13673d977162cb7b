// Stands in for androidx.paging's PageEvent (internal in paging-common).
package m2

open class r_2
