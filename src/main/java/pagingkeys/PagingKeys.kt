/*
 * Hands the choice of a paging refresh key to support.refreshKeyFor.
 */
package pagingkeys

import androidx.paging.PagingState

object PagingKeys {
    fun <T : Any> refreshKeyFor(state: PagingState<Int, T>): Int? = support.refreshKeyFor(state)
}
