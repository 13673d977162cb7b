package app.keys

/** Matches an item by its [uid]. */
data class KeyMatcher(val uid: Long)
