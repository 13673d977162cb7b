package syncqueue

/** What a queued sync item is. */
enum class SyncItemKind { CLASS, ENROLLMENT, PERSON }
