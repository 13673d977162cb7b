// Stands in for paging's private PageFetcherSnapshot members that the merged bodies read (state holder, collected flag, initial load, event channel, retry flow), reached by reflection.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.paging

import androidx.paging.PageFetcherSnapshot
import androidx.paging.PageFetcherSnapshotState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import java.lang.reflect.Field
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The private field of this object's class with the given name, made accessible. */
internal fun Any.member(name: String): Field = javaClass.getDeclaredField(name).apply { isAccessible = true }

internal val PageFetcherSnapshot<Any, Any>.stateHolder: PageFetcherSnapshotState.Holder<Any, Any>
    get() = member("stateHolder").get(this) as PageFetcherSnapshotState.Holder<Any, Any>

internal val PageFetcherSnapshot<*, *>.pageEventChCollected: AtomicBoolean get() = member("pageEventChCollected").get(this) as AtomicBoolean

internal suspend fun PageFetcherSnapshot<*, *>.doInitialLoad(): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
    PageFetcherSnapshot::class.java.getDeclaredMethod("doInitialLoad", Continuation::class.java)
        .apply { isAccessible = true }
        .invoke(this, continuation) as Any?
}

internal val PageFetcherSnapshot<*, *>.pageEventCh: Channel<Any?> get() = member("pageEventCh").get(this) as Channel<Any?>

internal val PageFetcherSnapshot<*, *>.retryFlow: Flow<Unit> get() = member("retryFlow").get(this) as Flow<Unit>
