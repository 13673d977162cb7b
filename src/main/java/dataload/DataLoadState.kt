package dataload

/** The state of a piece of data loaded from some source. */
sealed class DataLoadState<out T>
