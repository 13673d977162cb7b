package dataload

/** Data that has loaded; [source] tells where it came from. */
data class Success<out T>(val data: T, val source: Any? = null) : DataLoadState<T>()
