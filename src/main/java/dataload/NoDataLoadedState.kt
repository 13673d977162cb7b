package dataload

/** No data has loaded (yet). */
class NoDataLoadedState<out T> : DataLoadState<T>()
