package dataload

/** Data is ready. source tells where it came from; a Placeholder source is not real data yet. */
data class Success<out T>(
    val data: T,
    override val metadata: DataLoadMetaInfo = DataLoadMetaInfo(),
    val source: Any? = null,
) : DataLoadState<T>() {
    val item: T get() = data
}
