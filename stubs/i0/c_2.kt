// Stands in for a Compose composition as tooling reads it: k holds its slot table (G), whether it has one (y) and its extra entries (E()).
package i0

class c_2(@JvmField val k: Composition) {
    class Composition(@JvmField val G: Table, @JvmField val y: Boolean, private val extra: List<Any?>) {
        fun E(): List<Any?> = extra
    }

    /** l = group count; groups packs five ints per group, the fifth is the group's first slot. */
    class Table(@JvmField val l: Int, val groups: IntArray, val nodes: Array<Any?>, val slots: Array<Any?>) {
        var openReaders = 0
        fun e(): Reader {
            openReaders++
            return Reader(this)
        }
    }

    class Reader(private val table: Table) {
        @JvmField val b: IntArray = table.groups
        @JvmField val c: Int = table.l
        @JvmField val e: Int = table.slots.size
        fun l(group: Int): Boolean = table.nodes[group] != null
        fun n(group: Int): Any? = table.nodes[group]
        fun h(group: Int, slot: Int): Any? = table.slots[b[group * 5 + 4] + slot]
        fun c() {
            table.openReaders--
        }
    }
}
