// Stands in for androidx.collection's MutableScatterSet as SnapshotStateObserver reads it: slot elements and 8-slot metadata groups.
package snapshots

class InvalidatedSet(private val groups: Int = 1) {
    var elements = arrayOfNulls<Any?>(groups * 8)
    var metadata = LongArray(groups + 1) { if (it == groups) -1L else EMPTY }

    /** Puts the element in the first free slot; a byte below 128 marks a slot as full. */
    fun add(element: Any?) {
        val slots = groups * 8 - 1
        if ((0 until slots).any { full(it) && elements[it] == element }) return
        val slot = (0 until slots).first { !full(it) }
        elements[slot] = element
        metadata[slot shr 3] = metadata[slot shr 3] and (0xffL shl ((slot and 7) * 8)).inv()
    }

    fun isEmpty() = (0 until groups * 8 - 1).none { full(it) }

    fun clear() {
        elements.fill(null)
        for (group in 0 until groups) metadata[group] = EMPTY
    }

    private fun full(slot: Int) = (metadata[slot shr 3] ushr ((slot and 7) * 8)) and 0xffL < 128L

    private companion object {
        const val EMPTY = -9187201950435737472L
    }
}
