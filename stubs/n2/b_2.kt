// Stands in for paging-compose's LazyPagingItems: c holds the snapshot of the items loaded so far, d the load states.
package n2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList

class b_2<T : Any>(items: ItemSnapshotList<T>) {
    @JvmField val c: MutableState<ItemSnapshotList<T>> = mutableStateOf(items)
    @JvmField val d: MutableState<CombinedLoadStates?> = mutableStateOf(null)

    /** The item at [index], as the list shows it. */
    operator fun get(index: Int): T? = c.value[index]
    /** The item at [index] without asking for more to load. */
    fun peek(index: Int): T? = c.value[index]
}
