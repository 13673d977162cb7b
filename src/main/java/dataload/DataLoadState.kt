package dataload

/** The state of a piece of data being loaded. */
sealed class DataLoadState<out T>
