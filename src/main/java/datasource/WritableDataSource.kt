package datasource

/** A data source that takes writes of T. */
interface WritableDataSource<T> {
    suspend fun store(list: List<T>)

    /** Writes data that came from the remote side; a local store may keep rows that are newer. */
    suspend fun updateLocal(list: List<T>) = store(list)
}
