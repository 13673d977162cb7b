// Stands in for room-paging's invalidation observer: b tracks whether the paging source is invalid (a_3.a), c() refreshes it.
package x2

class d_2(@JvmField val b: Tracker) {
    class Tracker(@JvmField val a_3: Flag, private val refresh: () -> Unit) {
        fun c() = refresh()
    }

    class Flag(@JvmField var a: Boolean)
}
