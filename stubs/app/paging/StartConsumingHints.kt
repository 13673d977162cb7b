// Stands in for paging's PageFetcherSnapshot.startConsumingHints (a private member extension), reached by reflection.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paging

import androidx.paging.PageFetcherSnapshot
import kotlinx.coroutines.CoroutineScope

internal fun PageFetcherSnapshot<*, *>.startConsumingHints(scope: CoroutineScope) {
    PageFetcherSnapshot::class.java.getDeclaredMethod("startConsumingHints", CoroutineScope::class.java)
        .apply { isAccessible = true }
        .invoke(this, scope)
}
