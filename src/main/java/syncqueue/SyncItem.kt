package syncqueue

/** One entity waiting to be sent to the server: uid 0 until the queue gives it one. */
data class SyncItem(
    val uid: Int,
    val kind: SyncItemKind,
    val guid: String,
    val queued: Long,
    val attempts: Int,
    val lastAttempt: Long,
)
