// Stands in for Compose's slot-table helpers: c = a group's first slot, l = what sits at a location.
package Y

import i0.c_2

object j {
    fun c(groups: IntArray, group: Int): Int = groups[group * 5 + 4]

    fun l(reader: c_2.Reader, group: Int, slot: Int?): List<Any?> =
        if (slot == null) listOf(reader.n(group)) else listOf(reader.h(group, slot))
}
