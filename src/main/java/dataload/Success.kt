package dataload

data class Success<out T>(val data: T) : DataLoadState<T>()
