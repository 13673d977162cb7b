// Stands in for kotlin.coroutines.intrinsics' COROUTINE_SUSPENDED marker.
package signals

object CoroutineSignal {
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
