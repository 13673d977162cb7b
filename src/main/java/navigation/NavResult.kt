package navigation

/** A result handed back to the screen below, keyed by the time it was picked. */
data class NavResult(val key: Long, val result: Any?)
