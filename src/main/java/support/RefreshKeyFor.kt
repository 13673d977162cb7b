package support

import androidx.paging.PagingState
import kotlin.math.max

/** The offset to reload from: half an initial load before the last position seen. */
fun <T : Any> refreshKeyFor(state: PagingState<Int, T>): Int? =
    state.anchorPosition?.let { max(0, it - state.config.initialLoadSize / 2) }
