// Stands in for paging's private PageFetcherSnapshot members that the merged bodies read (state holder, collected flag, initial load, event channel, retry flow), reached by reflection.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.paging

import androidx.paging.PageFetcherSnapshot
import androidx.paging.PageFetcherSnapshotState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

private fun PageFetcherSnapshot<*, *>.field(name: String): Any? =
    PageFetcherSnapshot::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

internal val PageFetcherSnapshot<Any, Any>.stateHolder: PageFetcherSnapshotState.Holder<Any, Any>
    get() = field("stateHolder") as PageFetcherSnapshotState.Holder<Any, Any>

internal val PageFetcherSnapshot<*, *>.pageEventChCollected: AtomicBoolean get() = field("pageEventChCollected") as AtomicBoolean

internal suspend fun PageFetcherSnapshot<*, *>.doInitialLoad(): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
    PageFetcherSnapshot::class.java.getDeclaredMethod("doInitialLoad", Continuation::class.java)
        .apply { isAccessible = true }
        .invoke(this, continuation) as Any?
}

internal val PageFetcherSnapshot<*, *>.pageEventCh: Channel<Any?> get() = field("pageEventCh") as Channel<Any?>

internal val PageFetcherSnapshot<*, *>.retryFlow: Flow<Unit> get() = field("retryFlow") as Flow<Unit>
