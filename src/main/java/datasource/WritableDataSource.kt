package datasource

/** A data source that takes writes of T. */
interface WritableDataSource<T> {
    suspend fun store(list: List<T>)
}
